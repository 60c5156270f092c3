package com.tormebex.account.tasks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tormebex.account.di.LogoutStrategyFactory

class LogoutWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // A missing extra becomes an empty string, so the factory always receives a non-null
        // origin.
        inputData.getString("logoutOriginData").let { logoutOriginData ->
            LogoutStrategyFactory.logoutStrategy(logoutOriginData ?: "").reset()
        }
        // Success is reported as soon as reset() returns; the worker does not wait for the
        // logged-out status.
        return Result.success()
    }
}
