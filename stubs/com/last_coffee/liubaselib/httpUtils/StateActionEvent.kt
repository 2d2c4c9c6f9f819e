// Stand-in for com.last_coffee.liubaselib (not served): the request states a BaseViewModel posts.
package com.last_coffee.liubaselib.httpUtils

abstract class StateActionEvent

class LoadState(val message: String) : StateActionEvent()

object SuccessState : StateActionEvent()

class ErrorState(val message: String?, val errorCode: Int) : StateActionEvent()

class ActionFailState(val message: String?) : StateActionEvent()
