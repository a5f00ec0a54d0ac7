/*
 * Starts a purchase for a price option, with a Runnable to run on completion.
 */
package app.billing

interface PurchaseLauncher {
    fun launch(priceOption: PriceOption, onComplete: Runnable)
}
