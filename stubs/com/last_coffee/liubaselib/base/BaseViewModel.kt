// Stand-in for com.last_coffee.liubaselib (not served): a ViewModel whose tasks run in its main-thread scope and post ErrorState when they throw.
package com.last_coffee.liubaselib.base

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.last_coffee.liubaselib.httpUtils.ErrorState
import com.last_coffee.liubaselib.httpUtils.StateActionEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

open class BaseViewModel : ViewModel() {

    val mStateLiveData = MutableLiveData<StateActionEvent>()

    private val reportError = CoroutineExceptionHandler { _, e -> mStateLiveData.postValue(ErrorState(e.message, -1)) }

    fun launchTask(action: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(reportError, block = action)
    }

    /** Runs [action] while the owner of [lifecycle] is resumed; [afterEnd] runs once it ends. */
    fun launchTaskWithLifeResume(lifecycle: LifecycleCoroutineScope, afterEnd: () -> Unit, action: suspend CoroutineScope.() -> Unit): Job =
        lifecycle.launchWhenResumed { supervisorScope { launch(reportError, block = action) } }
            .apply { invokeOnCompletion { afterEnd() } }
}
