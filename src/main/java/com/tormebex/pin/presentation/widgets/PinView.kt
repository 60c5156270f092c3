/*
 * Wraps a PIN entry widget and a text label in one compound view by inflating a layout into this
 * LinearLayout. Construction reads vibration settings from XML attributes, then gives the label's
 * TextSwitcher a view factory and slide animations before it shows the first prompt. Callers drive
 * the label through methods that map each PinInputMessage to a string, and drive animations
 * through animate, which passes most kinds to the child AnimatedPinInput and runs the shake
 * itself. Each accessor looks up its child by id on every call.
 */
package com.tormebex.pin.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tormebex.pin.R
import com.tormebex.pin.presentation.model.PinInputMessage
import com.tormebex.util.services.ForegroundServiceFactory

class PinView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val vibrationService = ForegroundServiceFactory.vibrationService()

    /**
     * Holds no listener itself: get and set both read or write the listener of the inflated
     * AnimatedPinInput, so this works only after init has inflated the layout.
     */
    var pinInputListener: PinInputListener
        get() = findViewById<AnimatedPinInput>(R.id.pinInput).pinInputListener
        set(value) { findViewById<AnimatedPinInput>(R.id.pinInput).pinInputListener = value }

    /**
     * Replaced in init by the vibrationLength attribute, in milliseconds, and widened to Long at
     * the vibrate call.
     */
    private var vibrationLength = DEFAULT_VIBRATION_LENGTH_MILLISECONDS
    private var shouldVibrate = false

    init {
        inflate(context, R.layout.view_pin_input, this)

        // The attribute array is recycled as the last step of this block. If the attributes are
        // missing, vibration is off and the length is 500 ms.
        with(context.obtainStyledAttributes(attributeSet, R.styleable.PinView)) {
            shouldVibrate = getBoolean(
                R.styleable.PinView_shouldVibrate,
                false
            )

            vibrationLength = getInt(R.styleable.PinView_vibrationLength, 500)

            recycle()
        }

        with(findViewById<TextSwitcher>(R.id.pinInputLabel)) {
            // The switcher builds its TextViews from this factory, so the factory is set before
            // any setText call. Each TextView gets centered text in the PIN text color.
            setFactory {
                val textView = TextView(context)

                textView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL
                )
                textView.setTextColor(ContextCompat.getColor(context, R.color.pin_color_text))
                textView.gravity = Gravity.CENTER_HORIZONTAL

                textView
            }
        }

        // With both animations set, each setText slides the new label in from the bottom while the
        // old one leaves toward the top.
        with(findViewById<TextSwitcher>(R.id.pinInputLabel)) {
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        }

        with(findViewById<TextSwitcher>(R.id.pinInputLabel)) {
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        }

        setPinInputLabel(PinInputMessage.PIN_ENTER)
    }

    /**
     * The when covers every PinInputMessage, so a new message needs a string here. The label is
     * then made visible again, which undoes hidePinInputLabel.
     */
    fun setPinInputLabel(pinInputMessage: PinInputMessage) {
        findViewById<TextSwitcher>(R.id.pinInputLabel)
            .setText(
                context.getString(
                    when(pinInputMessage) {
                        PinInputMessage.PIN_ENTER -> R.string.pin_enter_your_pin_number
                        PinInputMessage.PIN_RE_ENTER -> R.string.pin_re_enter_your_pin_number
                        PinInputMessage.PIN_INCORRECT_TRY_AGAIN -> R.string.pin_incorrect_try_again
                        PinInputMessage.PIN_INCORRECT_MANUAL_LOGIN -> R.string.pin_login_attempt_unsuccessful
                        PinInputMessage.PIN_LOGGING_IN -> R.string.pin_logging_in
                        PinInputMessage.PIN_NO_MATCH -> R.string.pin_no_match
                        PinInputMessage.PIN_SETTLED -> R.string.pin_settled
                        PinInputMessage.PIN_SETUP_FAILURE -> R.string.pin_setup_failure
                        PinInputMessage.PIN_SUCCESS -> R.string.pin_ok
                    }
                )
            )

        findViewById<TextSwitcher>(R.id.pinInputLabel).visibility = VISIBLE
    }

    fun hidePinInputLabel() {
       // INVISIBLE keeps the label's space in the layout, so the PIN input does not move.
       findViewById<TextSwitcher>(R.id.pinInputLabel).visibility = INVISIBLE
    }

    fun showPinInput() {
        findViewById<AnimatedPinInput>(R.id.pinInput).visibility = VISIBLE
    }

    fun hidePinInput() {
        findViewById<AnimatedPinInput>(R.id.pinInput).visibility = INVISIBLE
    }

    fun clearPinInputLabel() {
        // Replaces the shown text without running the in and out animations.
        findViewById<TextSwitcher>(R.id.pinInputLabel).setCurrentText("")
    }

    /**
     * onAnimationEnd is passed on for SUCCESS and ERROR and is fired by the shake listener.
     * CLEAR_INPUT and SHOW_PIN never call it.
     */
    fun animate(animationType: AnimationType, onAnimationEnd: () -> Unit = {}) {
        when (animationType) {
            AnimationType.SUCCESS -> {
                findViewById<AnimatedPinInput>(R.id.pinInput).showSuccess { onAnimationEnd.invoke() }
            }
            AnimationType.ERROR -> {
                findViewById<AnimatedPinInput>(R.id.pinInput).showError { onAnimationEnd.invoke() }
            }
            AnimationType.CLEAR_INPUT -> {
                findViewById<AnimatedPinInput>(R.id.pinInput).clearPinWithAnimation()
            }
            AnimationType.SHOW_PIN -> {
                findViewById<AnimatedPinInput>(R.id.pinInput).showPin()
            }
            // A new shake animation is loaded on each call. Vibration starts just before the
            // animation, so the two run together.
            AnimationType.INPUT_SHAKE -> {
                val animation = AnimationUtils.loadAnimation(context, R.anim.shake)

                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) { onAnimationEnd.invoke() }
                    override fun onAnimationRepeat(p0: Animation?) {}
                })

                if (shouldVibrate) {
                    vibrationService.vibrateOnce(vibrationLength.toLong())
                }

                findViewById<AnimatedPinInput>(R.id.pinInput).startAnimation(animation)
            }
        }
    }

    fun interface PinInputListener { fun onPinInputChanged(pinValue: String) }

    enum class AnimationType {
        SUCCESS,
        ERROR,
        INPUT_SHAKE,
        CLEAR_INPUT,
        SHOW_PIN
    }

    private companion object {
        private const val DEFAULT_VIBRATION_LENGTH_MILLISECONDS = 500
    }
}
