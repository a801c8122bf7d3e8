/*
 * Models one AI identification record, mapped to snake_case JSON keys and passed between screens
 * as a Parcelable. The constructor rebuilds the nested product from the flat product fields. The
 * two status getters turn raw integer codes into enums, and createProductComponents expands that
 * product's part names into components.
 */
package com.solvario.makeup.feature.ai.model

import android.os.Parcelable
import com.solvario.makeup.model.Product
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIIdentify(
    var id: Int = 0,
    // 产品名
    @SerializedName(value = "product_name") var productName: String = "",
    @SerializedName(value = "product_id") var productID: Int = 0,
    // 图片URL
    @SerializedName(value = "image_url") var productImage: String = "",
    // 品牌名
    @SerializedName(value = "brand_name") var brandName: String = "",
    @SerializedName(value = "model_name") var model_name: String = "",
    var score: Double = 0.0,
    var parts: ArrayList<Part> = arrayListOf(),
    // 产品
    var product: Product = Product(),

    var identify_status: Int = 0,
    var status: Int = 0

) : Parcelable {
    /**
     * Whenever the constructor runs, this replaces any product argument with one built from the
     * product id, name, image, brand, model name and part names.
     */
    init {
        // For example, productID 5 with parts named "cap" and "brush" gives a product with id 5
        // and parts ["cap", "brush"]; any product passed to the constructor is discarded.
        product = Product().apply {
            id = this@AIIdentify.productID
            name = this@AIIdentify.productName
            image_url = this@AIIdentify.productImage
            this.brandName = this@AIIdentify.brandName
            modelName = this@AIIdentify.model_name
            this.parts = this@AIIdentify.parts.mapTo(ArrayList()) {
                it.partName
            }
        }

    }

    val identifyStatus: AIIdentifyStatus get() {
        // Codes outside 1..3, such as 0 or 7, map to new_.
        return when (identify_status) {
            1 -> AIIdentifyStatus.uploadedImage
            2 -> AIIdentifyStatus.uploadedInited
            3 -> AIIdentifyStatus.done
            else -> AIIdentifyStatus.new_
        }
    }

    val statusValue: AIIdentifyResultStatus get() {
        return when (status) {
            1 -> AIIdentifyResultStatus.trusty
            2 -> AIIdentifyResultStatus.fake
            3 -> AIIdentifyResultStatus.noRecognize
            else -> AIIdentifyResultStatus.new_
        }
    }
    /**
     * Yields one component per part name, all sharing the same product, and an id of 0 becomes a
     * null identifyId.
     */
    fun createProductComponents(): ArrayList<ProductComponent> {
        return arrayListOf<ProductComponent>().apply {
            product.parts.forEach {
                this.add(
                    ProductComponent(
                        identifyId = if (this@AIIdentify.id == 0) null else this@AIIdentify.id,
                        name =it,
                        product = product
                    )
                )
            }
        }
    }
}
