/*
 * Builds dynamic-proxy implementations of an interface whose every method does nothing. Each call
 * returns false or zero for primitive return types and null for everything else. Both noOpOf
 * overloads back the proxy with a fresh NoOpInvocationHandler; the Type overload first reduces a
 * parameterized type to its raw class.
 */
package com.tormebex.util

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

object NoOpFactory {

  @JvmStatic
  fun <T> noOpOf(interfaceToNoOp: Class<T>): T {
    return Proxy.newProxyInstance(
      interfaceToNoOp.classLoader,
      arrayOf(interfaceToNoOp),
      NoOpInvocationHandler()
    ) as T
  }

  /**
   * Proxies the interface the Type describes, using the raw class of a parameterized type.
   */
  @JvmStatic
  fun <T> noOpOf(interfaceToNoOp: Type): T {
    val rawClass =
      (if (interfaceToNoOp is ParameterizedType) interfaceToNoOp.rawType else interfaceToNoOp) as Class<*>
    return Proxy.newProxyInstance(
      rawClass.classLoader,
      arrayOf(rawClass),
      NoOpInvocationHandler()
    ) as T
  }

  private class NoOpInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
      val returnType = method.returnType
      return if (returnType.isPrimitive) {
        // Void methods report the primitive void class, which is absent from the map, so they also
        // get null.
        defaultReturnValues[returnType]
      } else {
        // equals, hashCode and toString are routed here too, so a proxy answers false, 0 and null
        // to them.
        null
      }
    }

    companion object {
      private val defaultReturnValues = HashMap<Class<*>, Any>(8)

      init {
        defaultReturnValues[Boolean::class.java] = false
        defaultReturnValues[Byte::class.java] = 0.toByte()
        defaultReturnValues[Short::class.java] = 0.toShort()
        defaultReturnValues[Int::class.java] = 0
        defaultReturnValues[Long::class.java] = 0L
        defaultReturnValues[Float::class.java] = 0f
        defaultReturnValues[Double::class.java] = 0.0
        defaultReturnValues[Char::class.java] = '\u0000'
      }
    }
  }
}
