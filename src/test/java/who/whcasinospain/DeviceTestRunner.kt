/*
 * A Robolectric runner that turns on content provider installation in each test's environment
 * before Robolectric's own per-test setup, so the application is created as it is on a device.
 */
package who.whcasinospain

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric creating the app's process as a device does: the content providers the manifest declares
 * are created before the application's onCreate (the libraries' initializers start from them). The
 * libraries start once a process, while the host creates the application anew for each test: a class that
 * starts activities under it holds one test.
 */
class DeviceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The call is made by reflection, looked up by name on the environment's runtime class,
        // and it has to come before super.beforeTest, where Robolectric sets up the application
        // state.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
