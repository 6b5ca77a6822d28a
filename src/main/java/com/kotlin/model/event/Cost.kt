/*
 * Formats a regular and a discounted price as display strings per currency, and derives the
 * discount rate and a cost category. Each public display method dispatches on currency through
 * convertCost or convertCostFull. Won formatting also depends on the current user's country, taken
 * from MemberManager. A value of zero means no fixed price and renders as a consult text chosen by
 * eventType. A discountedCostValue of zero means no discount, and getDisplayValue and value fall
 * back to costValue.
 */
package com.kotlin.model.event

import com.valravo.sister.R
import com.kotlin.enumeration.CostType
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.EventType
import com.kotlin.model.MemberManager.getUser
import com.kotlin.model.Resource.getString
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class Cost(
        private val discountedCostValue: Long,
        private val costValue: Long,
        val currency: Currency = Currency.KRW,
        private val eventType: EventType = EventType.EVENT
) {

    /**
     * Zero sentinel compared against prices to show a consult text instead of an amount.
     */
    private val REALMODEL_COST: Long = 0

    private fun convertCost(value: Long, currency: Currency): String = when (currency) {
        Currency.KRW -> convertWonCost(value)
        Currency.JPY -> convertYenCost(value)
    }

    private fun convertCostFull(value: Long, currency: Currency): String = when (currency) {
        Currency.KRW -> convertWonCostFull(value)
        Currency.JPY -> convertYenCost(value)
    }

    /**
     * Counts digits, then splits the value into ten-thousands, a single thousands digit and the
     * remainder below 1000. Example: 123456 gives tenThousand 12, thousandPosition (123000 / 1000)
     * % 10 = 3 and hundred 456, producing ₩12, the ten_thousand text, 3, the thousand text, then
     * 456. Values with three or fewer digits, including zero or negatives (the loop counts none),
     * are appended as-is.
     */
    private fun convertJpWonCost(value: Long): String {
        var position = 0
        var inputValue = value
        while (inputValue > 0) {
            inputValue /= 10
            ++position
        }
        return buildString {
            append("\u20A9")
            if (position <= 3) {
                append(value)
            } else {
                val thousand: Long = 1000L
                val hundred: Long = value % thousand
                val thousandPosition: Long = (value - hundred) / thousand % 10
                val tenThousand: Long = value / (thousand * 10)
                if (tenThousand > 0) {
                    append(NumberFormat.getInstance().format(tenThousand))
                    append(getString(R.string.ten_thousand))
                }
                if (thousandPosition > 0) {
                    append(thousandPosition)
                    append(getString(R.string.thousand))
                }
                if (hundred > 0) {
                    append(hundred)
                }
            }
        }
    }

    /**
     * Same split as convertJpWonCost, but without the ₩ sign and with the won text appended in
     * both branches.
     */
    private fun convertKrWonCost(value: Long): String {
        var position = 0
        var inputValue = value
        while (inputValue > 0) {
            inputValue /= 10
            ++position
        }
        return buildString {
            if (position <= 3) {
                append(value)
                append(getString(R.string.won))
            } else {
                val thousand: Long = 1000L
                val hundred: Long = value % thousand
                val thousandPosition: Long = (value - hundred) / thousand % 10
                val tenThousand: Long = value / (thousand * 10)
                if (tenThousand > 0) {
                    append(NumberFormat.getInstance().format(tenThousand))
                    append(getString(R.string.ten_thousand))
                }
                if (thousandPosition > 0) {
                    append(thousandPosition)
                    append(getString(R.string.thousand))
                }
                if (hundred > 0) {
                    append(hundred)
                }
                append(getString(R.string.won))
            }
        }
    }

    /**
     * For non-zero values, a user whose country equals Japan's country code gets the ₩-prefixed
     * variant. When getUser returns null, the Korean variant is used.
     */
    private fun convertWonCost(value: Long): String {
        return when (value) {
            REALMODEL_COST -> {
                when (eventType) {
                    EventType.REALMODEL -> getString(R.string.consult_inquiry)
                    else -> getString(R.string.consult_need)
                }
            }
            else -> getUser()?.run {
                when (getCountry() == Locale.JAPAN.country) {
                    true -> convertJpWonCost(value)
                    else -> convertKrWonCost(value)
                }
            } ?: convertKrWonCost(value)
        }
    }

    /**
     * Writes the whole number with locale grouping, e.g. 1500000 becomes 1,500,000 plus the won
     * text. The ₩ prefix is added afterwards, only for non-zero values and Japanese-country users,
     * so consult texts never get it.
     */
    private fun convertWonCostFull(value: Long): String {
        var fullCost = when (value) {
            REALMODEL_COST -> {
                when (eventType) {
                    EventType.REALMODEL -> getString(R.string.consult_inquiry)
                    else -> getString(R.string.consult_need)
                }
            }
            else -> NumberFormat.getInstance().format(value) + getString(R.string.won)
        }
        if (value != REALMODEL_COST) {
            getUser()?.let {
                if (it.getCountry() == Locale.JAPAN.country) {
                    fullCost = "\u20A9" + fullCost
                }
            }
        }
        return fullCost
    }

    /**
     * Both display paths use this, so JPY has no short form.
     */
    private fun convertYenCost(value: Long): String = when (value) {
        REALMODEL_COST -> {
            when (eventType) {
                EventType.REALMODEL -> getString(R.string.consult_inquiry)
                else -> getString(R.string.consult_need)
            }
        }
        else -> String.format(getString(R.string.yen_format), NumberFormat.getInstance().format(value))
    }

    fun displayCost(): String {
        return convertCost(costValue, currency)
    }

    fun displayCostFull(): String {
        return convertCostFull(costValue, currency)
    }

    fun displayDisCountedCost(): String {
        return convertCost(discountedCostValue, currency)
    }

    fun displayDiscountedCostFull(): String {
        return convertCostFull(discountedCostValue, currency)
    }

    /**
     * Example: a rate of 30 gives "30% off".
     */
    fun displayDiscountedRate(): String {
        return "%s%%".format(discountedRate) + " off"
    }

    /**
     * Example: cost 10000 discounted to 4000 gives rate 60, so SPECIAL_DISCOUNT. A zero discounted
     * value, or a rate of 0 or below, gives NORMAL.
     */
    val costType: CostType get() {
        return when {
            discountedCostValue != 0L && discountedRate >= 50 -> CostType.SPECIAL_DISCOUNT
            discountedCostValue != 0L && discountedRate < 50 && discountedRate > 0 -> CostType.DISCOUNT
            else -> CostType.NORMAL
        }
    }

    val discountValue: Long
        get() = discountedCostValue

    /**
     * Computes 100 minus (discounted / cost, floored to three decimals) × 100, truncated by toInt.
     * Example: 6667 / 10000 floors to 0.666, giving 100 − 66.6 = 33.4, so 33. A zero costValue
     * makes divide throw ArithmeticException, which is caught, and 0 is returned. A zero discount
     * yields 100, which is why costType also checks discountedCostValue.
     */
    val discountedRate: Int get() {
        var rateValue = 0
        try {
            rateValue = BigDecimal(100).subtract(
                    BigDecimal(discountedCostValue).divide(
                            BigDecimal(costValue), 3, RoundingMode.FLOOR
                    ).multiply(
                            BigDecimal(100)
                    )
            ).toInt()
        } catch (ex: ArithmeticException) {
        }
        return rateValue
    }

    /**
     * Shows the discounted price only when a discount exists (non-zero).
     */
    fun getDisplayValue(): String {
        return if (discountedCostValue != 0L) displayDisCountedCost() else displayCost()
    }

    val originalValue: Long
        get() = costValue

    /**
     * Effective price: the discounted value when set, otherwise the regular cost.
     */
    val value: Long
        get() = if (discountedCostValue == 0L) costValue else discountedCostValue
}
