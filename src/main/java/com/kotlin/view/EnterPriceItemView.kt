/*
 * Row view for editing one treatment's price. setData fills the title and the input from a
 * treatment-and-amount pair, and setCurrency sets the maximum input length and the unit label. A
 * TextWatcher installed at construction strips leading zeros and forwards every change through
 * textChangeCallback. A focus listener installed by setData reports which treatment and list
 * position gained focus. Child views are looked up by id on every access.
 */
package com.kotlin.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.Currency
import com.kotlin.model.treatment.Treatment

class EnterPriceItemView constructor(context: Context) : ConstraintLayout(context) {

    /**
     * Set by the owner; receives the treatment and the position from the latest setData call
     * whenever the price input gains focus.
     */
    var priceInputFocusChangeCallback: ((Treatment, Int) -> Unit)? = null
    var textChangeCallback: ((String) -> Unit)? = null

    private val priceInput: EditText
        get() = findViewById(ViewIds.priceInput)

    private val priceTitleTxt: TextView
        get() = findViewById(ViewIds.priceTitleTxt)

    private val priceCurrencyTxt: TextView
        get() = findViewById(ViewIds.priceCurrencyTxt)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.enter_price_item_view, this, true)

        priceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val code = p0.toString()

                // Drop leading zeros from the entered price
                if (code.startsWith("0") && code.length > 1) {
                    // For example, "05" becomes 5 and is written back as "5", while "0" alone is
                    // kept because of the length check. setText re-enters this watcher, so the
                    // callback fires first with "5" and then this outer pass continues with the
                    // original "05".
                    val editInput = code.toInt()
                    priceInput.setText(editInput.toString())
                    // Keeps the cursor at the end of the shortened text.
                    priceInput.setSelection(editInput.toString().length)
                }

                textChangeCallback?.invoke(code)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun selectSingleDigit() {
        val text = priceInput.text
        val length = text?.length
        if(length == 1){
            priceInput.setSelection(length)
        }
    }

    private fun applyLengthFilter(currency: Currency) {
        val filterArr = when(currency) {
            // KRW allows 5 characters and every other currency allows 7, so a string of digits
            // stays within Int range for the toInt call above.
            Currency.KRW -> arrayOf(InputFilter.LengthFilter(5))
            else -> arrayOf(InputFilter.LengthFilter(7))
        }

        priceInput.filters = filterArr
    }

    private fun updateCurrencyText(currency: Currency) {
        priceCurrencyTxt.text = if (currency == Currency.KRW) {
            context.getString(R.string.ten_thousand_won)
        } else {
            context.getString(R.string.yen)
        }
    }

    fun setCurrency(currency: Currency) {
        applyLengthFilter(currency)
        updateCurrencyText(currency)
    }

    fun setData(operationTagAndCost: Pair<Treatment, Long>, position: Int) {
        priceTitleTxt.text = operationTagAndCost.first.name
        // setText fires the watcher, so textChangeCallback also receives the loaded amount; for
        // example, 0 arrives as "0".
        priceInput.setText(operationTagAndCost.second.toString())
        // Replaces any listener from an earlier setData call, so a reused row reports only its
        // latest treatment and position.
        priceInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectSingleDigit()
                priceInputFocusChangeCallback?.invoke(operationTagAndCost.first, position)
            }
        }
    }

    fun setPosition(position: Int) {

    }
}
