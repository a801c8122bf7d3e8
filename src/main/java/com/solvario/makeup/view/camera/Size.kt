/*
 * Holds a fixed width and height, compared by value, printed as "WxH" and ordered by pixel area.
 */
package com.solvario.makeup.view.camera

class Size : Comparable<Size> {
    val width : Int
    val height : Int

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        if (other is Size) {
            return width == other.width && height == other.height
        }
        return false
    }

    override fun toString(): String {
        return width.toString() + "x" + height
    }

    override fun hashCode(): Int {
        // Rotates width by 16 bits and XORs in height, so Size(1920,1080) gives 0x07800000 xor
        // 0x438 = 0x07800438.
        return height xor (width shl (Integer.SIZE / 2) or (width ushr (Integer.SIZE / 2)))
    }

    override fun compareTo(another: Size): Int {
        // Orders by area: Size(4,3) against Size(2,5) gives 12 - 10 = 2, so the first sorts later.
        return width * height - another.width * another.height
    }
}
