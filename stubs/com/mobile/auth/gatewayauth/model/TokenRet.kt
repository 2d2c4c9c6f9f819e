// Stand-in for Aliyun one-key login's result (not served): the JSON fields code, msg and token.
package com.mobile.auth.gatewayauth.model

class TokenRet {
    var code = ""
    var msg = ""
    var token = ""
}
