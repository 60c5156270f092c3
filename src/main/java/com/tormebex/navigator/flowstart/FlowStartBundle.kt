package com.tormebex.navigator.flowstart

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Container of the necessary information in-order to start a [NavigationFlow].
 */
data class FlowStartBundle(val rootActivity: AppCompatActivity,
                           val bundle: Bundle)
