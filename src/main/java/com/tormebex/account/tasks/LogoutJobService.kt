/*
 * Runs a logout as a scheduled job that stays open until the logout is seen. onStartJob subscribes
 * this service to the shared login-status bus and then resets the strategy picked from the job
 * extras. onUpdated ends the job once LOGGED_OUT arrives, and the bus subscription is dropped in
 * onStopJob and onDestroy.
 */
package com.tormebex.account.tasks

import android.app.job.JobParameters
import android.app.job.JobService
import com.tormebex.account.LoginStatus
import com.tormebex.account.di.LogoutStrategyFactory
import com.tormebex.account.di.LoginStatusProvider.getLoginStatusBus
import com.tormebex.util.observable.Observable
import com.tormebex.util.observable.ValueListener

/**
 * Job service that performs the logout asynchronously. The logout strategy is chosen from the
 * logout origin data passed in the job extras, and the job finishes once [LoginStatus].LOGGED_OUT is posted.
 */
class LogoutJobService : JobService(), ValueListener<LoginStatus> {

    private lateinit var jobParams: JobParameters

    override fun onStartJob(params: JobParameters?): Boolean {
        if (params != null) {
            // Stored before the listener is added, because onUpdated reads it and would fail on an
            // unset lateinit.
            jobParams = params
            loginStatusObservable.addListener(this)
            params.extras.getString("logoutOriginData").let { logoutOriginData ->
                LogoutStrategyFactory.logoutStrategy(logoutOriginData ?: "").reset()
            }
            // Returning true keeps the job running after this method returns, until jobFinished is
            // called.
            return true
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        loginStatusObservable.removeListener(this)
        return true
    }

    override fun onUpdated(data: LoginStatus?) {
        data?.let {
            if (it == LoginStatus.LOGGED_OUT) {
                jobFinished(jobParams, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loginStatusObservable.removeListener(this)
    }

    private val loginStatusObservable: Observable<LoginStatus> by lazy {
        getLoginStatusBus()
    }
}
