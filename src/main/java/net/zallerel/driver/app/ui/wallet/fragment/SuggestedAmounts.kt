package net.zallerel.driver.app.ui.wallet.fragment

import java.math.BigDecimal

/**
 * The amounts offered under a top-up or withdraw input: the typed [amount] times 1, 10, 100, ...
 * (up to a million times), kept where it is a whole multiple of [step] and lies in [min]..[max].
 * For 5 with step 10,000 and range 10,000..5,000,000 that is 50,000, 500,000 and 5,000,000.
 */
fun suggestAmounts(amount: Double, step: Double, min: Double, max: Double): List<BigDecimal> {
    val stepValue = BigDecimal.valueOf(step)
    return (0..6).map { BigDecimal.valueOf(amount).multiply(BigDecimal.TEN.pow(it)).stripTrailingZeros() }
        .filter { it >= BigDecimal.valueOf(min) && it <= BigDecimal.valueOf(max) }
        .filter { step <= 0.0 || it.remainder(stepValue).signum() == 0 }
}
