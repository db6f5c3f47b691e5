/*
 * Serves the driver's wallet, payment methods, bank accounts, business-card payment and vouchers
 * from the in-memory Backend state, all of which moves the balance through record. A top-up is
 * recorded and then taken back off the balance, so it stays PROCESSING with no effect until the
 * POST to its wallet/pay page marks it SUCCESS, credits the amount and pushes
 * wallet_balance_change. A withdrawal is debited and marked SUCCESS at once. Card pay needs the
 * order's transaction still PROCESSING and the right PIN before it completes the order through
 * paid.
 */
package net.zallerel.driver.backend

import net.zallerel.driver.backend.Backend.Fail

/** Stand-in for the wallet, payment and loyalty services: balance, paged transactions, top-up (and its payment page), withdraw, vouchers. */
internal fun Backend.walletRoutes() {
    get("wallet/v1/public/api/wallet") {
        mapOf(
            "id" to "W" + driver.id, "user_id" to driver.id, "is_active" to true, "is_default" to true,
            "wallet_currencies" to listOf(mapOf("id" to "WC" + driver.id, "balance" to driver.balance, "currency" to "VND", "balance_text" to money(driver.balance), "status" to "ACTIVE")),
            "wallet_services" to if (query("get_list_services") == "true") listOf(
                mapOf("id" to 1, "code" to "topup", "name" to "Top up",
                    "pay_config" to mapOf("currency" to "VND", "step" to 1000.0, "min_amount" to 10000.0, "max_amount" to 5_000_000.0)), mapOf("id" to 2, "code" to "withdraw", "name" to "Withdraw",
                    "pay_config" to mapOf("currency" to "VND", "step" to 1000.0, "min_amount" to 10000.0, "max_amount" to 5_000_000.0)),
            ) else emptyList(),
        )
    }
    get("wallet/v1/public/api/transaction", raw = true) {
        val offset = query("offset")?.toIntOrNull() ?: 0
        val limit = query("limit")?.toIntOrNull() ?: 20
        val all = driver.transactions.reversed()
        mapOf("data" to all.drop(offset).take(limit), "paginate" to mapOf("offset" to offset, "limit" to limit, "total" to all.size))
    }
    get("wallet/v1/public/api/transaction/{id}") {
        val tx = driver.transactions.firstOrNull { it["id"] == params[0] } ?: throw Fail(400, "400", "Unknown transaction")
        mapOf("transaction_id" to tx["id"], "status" to tx["status"], "amount_text" to tx["amount_text"], "currency" to "VND",
            "created_at" to tx["created_at"], "service_name" to tx["service_name"], "external_id" to tx["external_id"],
            "transaction_type" to tx["code"], "transaction_type_display" to tx["transaction_type_display"],
            "payment_method" to mapOf("name" to methodName(tx)))
    }
    post("wallet/v1/public/api/wallet/top-up") {
        val amount = num("amount")?.takeIf { it > 0 } ?: throw Fail(400, "400", "amount must be positive")
        if (paymentMethods.none { it["id"] == str("user_payment_method_id") }) throw Fail(400, "400", "Unknown payment method")
        // Pending until paid on the payment page, which moves the balance.
        val tx = record(driver, amount, "TOP_UP", str("user_payment_method_id"))
        driver.balance -= amount
        tx["status"] = "PROCESSING"
        tx["amount"] = amount
        mapOf("tx" to mapOf("tx_id" to tx["id"], "status" to tx["status"], "currency" to "VND", "user_id" to driver.id, "user_type" to "driver"),
            "client" to mapOf("view_type" to "webview", "html" to "${url}wallet/pay/${tx["id"]}"))
    }
    // The payment gateway's page for a pending top-up: its form pays, and the answer links back into the app.
    get("wallet/pay/{id}") {
        val (_, tx) = topUp(params[0])
        page("<p>${tx["amount_text"]}</p><form method='post' action='${url}wallet/pay/${params[0]}'><button>Pay</button></form>")
    }
    post("wallet/pay/{id}") {
        val (driver, tx) = topUp(params[0])
        tx["status"] = "SUCCESS"
        driver.balance += tx["amount"] as Double
        driver.pushes.add(mapOf("type" to "wallet_balance_change", "transaction_id" to "${tx["id"]}", "is_sound" to "1"))
        page("<p>Paid</p><a id='back' href='$RETURN_LINK?status=success&tx_id=${tx["id"]}'>Back to the app</a>")
    }
    post("wallet/v1/public/api/wallet/withdraw") {
        val amount = num("amount")?.takeIf { it > 0 } ?: throw Fail(400, "400", "amount must be positive")
        val bank = need("bank_account_id")
        if (bankAccounts(driver).none { it["id"] == bank }) throw Fail(400, "400", "Unknown bank account")
        if (amount > driver.balance) throw Fail(400, "4026", "Balance is not enough")
        val tx = record(driver, -amount, "WITHDRAW", bank)
        mapOf("id" to tx["id"], "wallet_id" to "W" + driver.id, "type" to "WITHDRAW", "status" to tx["status"], "currency" to "VND",
            "bank_account" to bank, "created_at" to "${tx["created_at"]}")
    }
    get("payment/v1/public/api/user-payment-method") { paymentMethods + virtualAccount(driver) }
    get("payment/v1/public/api/bank-account") { bankAccounts(driver) }
    post("payment/v2/public/api/physical-business-card-qr/card-info") { card(need("transaction_id"), pay = false) }
    post("payment/v2/public/api/physical-business-card-qr/pay") { card(need("transaction_id"), pay = true) }
    get("loyalty/v1/public/api/voucher/{code}/payment-codes") {
        if (params[0] !in vouchers) throw Fail(400, "400", "Unknown voucher")
        listOf("cash", "qr")
    }
    post("loyalty/v2/public/api/voucher/order/get-list") {
        mapOf("available_voucher" to vouchers.map { (code, value) -> voucher(code, value) }, "unavailable_voucher" to emptyList<Any>())
    }
    post("loyalty/v1/public/api/voucher/order/manual/{code}") {
        voucher(params[0], vouchers[params[0]] ?: throw Fail(400, "400", "Voucher not valid"))
    }
}

/** The payment page's return link: the app's web client catches links of its scheme (openweb.OpenWebViewClient). */
private const val RETURN_LINK = "sampleapp://onepay"

/** The pending top-up [id] and its driver. */
private fun Backend.topUp(id: String) = drivers.values.firstNotNullOfOrNull { d ->
    d.transactions.firstOrNull { it["id"] == id && it["status"] == "PROCESSING" }?.let { d to it }
} ?: throw Fail(404, "404", "Unknown payment")

private fun page(body: String) = mockwebserver3.MockResponse.Builder().code(200).addHeader("Content-Type", "text/html; charset=utf-8")
    .body("<html><body>$body</body></html>").build()

/** Vouchers a customer may use: code to discount. */
val Backend.vouchers: Map<String, Double> get() = mapOf("WELCOME" to 10000.0)

val paymentMethods = listOf(
    mapOf("id" to "PM1", "payment_method_code" to "cash", "default_name" to "Cash", "is_default" to true, "cpm_status" to true, "payment_code" to mapOf("code" to "cash")),
    mapOf("id" to "PM2", "payment_method_code" to "qr", "default_name" to "QR", "is_default" to false, "cpm_status" to true, "payment_code" to mapOf("code" to "qr")),
)

/** The driver's own account at the operator's bank, topped up by transfer: numbered from his id, under his name. */
private fun virtualAccount(driver: Backend.Driver) = mapOf("id" to "VA" + driver.id, "payment_method_code" to "virtual_account",
    "default_name" to "Bank transfer", "is_default" to false, "cpm_status" to true, "card_no" to "9704" + driver.id.filter(Char::isDigit),
    "bank_owner_name" to driver.profile?.get("full_name"), "payment_code" to mapOf("code" to "virtual_account", "name" to "Example Bank"))

/** What a transaction was paid with or paid to: the top-up's payment method, the trip's, or the withdrawal's bank. */
private fun Backend.Call.methodName(tx: Map<String, Any?>): Any? {
    val tripMethod = backend.orders[tx["external_id"]]?.paymentMethod
    return paymentMethods.firstOrNull { it["id"] == tx["external_id"] || it["payment_method_code"] == tripMethod }?.get("default_name")
        ?: bankAccounts(driver).firstOrNull { it["id"] == tx["external_id"] }?.let { (it["payment_code"] as? Map<*, *>)?.get("name") }
}

private fun bankAccounts(driver: Backend.Driver) = listOf(
    mapOf("id" to "B" + driver.id, "account_name" to driver.profile?.get("full_name"), "account_number" to "0001" + driver.phone.takeLast(6), "supplier_id" to driver.id,
        "payment_code_id" to driver.bank?.get("id"), "payment_code" to driver.bank),
)

/** Every voucher runs for 30 days from the stand-in's start, in ms. */
private val voucherStart = System.currentTimeMillis()

private fun voucher(code: String, value: Double) = mapOf("code" to code, "name" to code, "discount_value" to value, "discount_unit" to "VND", "remaining_amount_of_use" to 1, "amount_of_use" to 1,
    "is_available" to true, "short_description" to "$code: ${value.toLong()} off the fare",
    "start_date" to voucherStart, "expiry_date" to voucherStart + 30L * 24 * 3600 * 1000, "terms_apply" to "One use, on the fare of one trip.")

/** Business card payment of a pending POS transaction: card info, then pay, through which the order is paid ([paid]). */
private fun Backend.Call.card(transaction: String, pay: Boolean): Map<String, Any?> {
    val order = backend.orders.values.firstOrNull { it.transaction?.get("transaction_id") == transaction && it.driver === driver }
        ?: throw Fail(400, "400", "Unknown transaction")
    if (str("mifare_checksum") in backend.unknownCards) throw Fail(400, "7180404", "Card not found")
    if (pay) {
        if (order.transaction?.get("status") != "PROCESSING") throw Fail(400, "4086", "Transaction is closed")
        if (need("pin") != backend.cardPin) throw Fail(400, "7189999", "Wrong PIN")
        backend.paid(order, "trip_pos_payment")
    }
    return mapOf("card" to mapOf("code" to str("code")), "limit" to 5_000_000.0, "credit" to 5_000_000.0 - order.pay, "is_required_pin" to true)
}

/** Adds a wallet transaction for the driver and moves the balance by [amount]. */
fun Backend.record(driver: Backend.Driver, amount: Double, code: String, external: String?): MutableMap<String, Any?> {
    driver.balance += amount
    val tx = mutableMapOf<String, Any?>(
        "id" to newId("TX"), "code" to code, "service_name" to code, "transaction_type_display" to code, "currency" to "VND",
        "amount_text" to (if (amount >= 0) "+" else "") + money(amount), "status" to "SUCCESS", "created_at" to now() / 1000, "external_id" to external,
    )
    driver.transactions += tx
    return tx
}
