package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonClass

/**
 * All five properties are non-null with no defaults, so each JSON key is required.
 */
@JsonClass(generateAdapter = true)
data class Language(

    val keyId: String,

    val lang: String,

    val value: String,

    val screen: String,

    val version: Int
) {
    /** The order the table's readers build rows in: version first. */
    constructor(rowVersion: Int, rowKeyId: String, rowLang: String, rowValue: String, rowScreen: String) :
        this(rowKeyId, rowLang, rowValue, rowScreen, rowVersion)
}
