/*
 * Describes one named part of a product: it builds remote image addresses for that part from its
 * product fields and identifyId, can fetch one of them as a bitmap into image, and passes through
 * a Parcel. Glide delivers the bitmap asynchronously, so image is only usable once the completed
 * callback has run. The Parcel carries identifyId, name and product in a fixed order that
 * createFromParcel reads back the same way. error, partResult and image are not written, so they
 * return to their defaults after a round trip.
 */
package com.solvario.makeup.feature.ai.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvario.makeup.App
import com.solvario.makeup.assets.AssetError
import com.solvario.makeup.assets.AssetsManager
import com.solvario.makeup.ext.htmlValueEncode
import com.solvario.makeup.model.Product

/**
 * All constructor arguments have defaults, so the no-argument form yields a null id, empty name
 * and a fresh Product.
 */
class ProductComponent(var identifyId: Int? = null, var name: String = "", var product: Product = Product()) :
    Parcelable {

    var error: AssetError? = null

    var partResult: PartResult = PartResult()
    /**
     * Filled either by setSelectedImage or by a successful loadImage; stays null otherwise.
     */
    var image: Bitmap? = null


    fun setSelectedImage(image: Bitmap) {
        this.image = image
    }

    val templateUrl: String
        get() {
            return "https://oss.cdn.example/makeup/templates/${product.categoryName}/${name}.png"
        }

    val sampleUrl: String
        get() {
            return "https://oss.cdn.example/makeup/samplegraph/${product.modelName}/${name}.jpg"
        }

    val sampleEncodeUrl: String
        get() {
            // Each path segment is encoded separately; a null product name interpolates as the
            // literal text null.
            return "https://oss.cdn.example/makeup/samplegraph/${product.formattedBrandName.htmlValueEncode()}/${product.name?.htmlValueEncode()}/${name.htmlValueEncode()}.jpg"
        }

    val uploadFileName: String
        get() {
            return "${name}.jpg"
        }

    val uploadFileUrl: String
        get() {
            // A null identifyId gives the folder name identify-null.
            return AssetsManager.fullFileUrl("identify-${identifyId}", uploadFileName)
        }

    val uploadFileEncodeUrl: String
        get() {
            return AssetsManager.fullFileUrl(
                "identify-${identifyId}".htmlValueEncode(),
                uploadFileName.htmlValueEncode()
            )
        }

    val modelName: String
        get() {
            return "${product.modelName}/${name}"
        }

    fun loadImage(loadSample: Boolean = false, completed: () -> Unit) {
        // The sample path uses the unencoded sampleUrl, while the uploaded path uses the encoded
        // variant.
        val url = if (loadSample) this.sampleUrl else uploadFileEncodeUrl
        // preload fetches into Glide without a view, so the result reaches this object only
        // through the listener.
        Glide.with(App.mContext)
            .asBitmap()
            .load(url).addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the failure as handled, and completed is not invoked on
                    // this path.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The bitmap is stored before completed runs so the callback can read image
                    // directly.
                    image = resource
                    completed()
                    return true
                }

            }).preload()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the id so that null survives the round trip
        val id = identifyId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        // Product appends its own fields after name; createFromParcel depends on this exact order.
        product.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductComponent> {
        override fun createFromParcel(parcel: Parcel): ProductComponent {
            // Arguments are evaluated in order: flag, then id only when the flag is nonzero, then
            // name, then product; the !! throws if the name string reads back as null.
            return ProductComponent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                Product.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductComponent?> {
            return arrayOfNulls(size)
        }

    }
}
