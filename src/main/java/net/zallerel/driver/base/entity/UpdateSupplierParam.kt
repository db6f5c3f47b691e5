package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * บันทึกข้อมูลผู้ให้บริการ
 */
@JsonClass(generateAdapter = true)
data class UpdateSupplierParam(
    /** หมายเลขบัตรประชาชน */
    @Json(name = "id_card_number")
    val idCardNumber: String? = null,
    /** หมายเลขบัตรประชาชน รูปหน้า */
    @Json(name = "id_card_front_photo_url")
    val idCardFrontPhotoUrl: String? = null,
    /** หมายเลขบัตรประชาชน รูปหลัง */
    @Json(name = "id_card_back_photo_url")
    val idCardBackPhotoUrl: String? = null,
    /** เอกสารบันทึกประวัติอาชญากรรม */
    @Json(name = "criminal_record_photo_url")
    val criminalRecordPhotoUrl: String? = null,
    /** ใบอนุญาตขับขี่ */
    @Json(name = "driving_license_photo_url")
    val drivingLicensePhotoUrl: String? = null,
    /** รูปถ่าย */
    @Json(name = "avatar_photo_url")
    val avatarPhotoUrl: String? = null,
    @Json(name = "tax_number")
    val taxNumber: String? = null,
)
