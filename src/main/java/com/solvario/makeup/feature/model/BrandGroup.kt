/*
 * Flattens letter groups into one brand list, in group order.
 */
package com.solvario.makeup.feature.model

/**
 * 品牌分组
 */
class BrandGroup : ArrayList<BrandGroupItem>()

/**
 * 将分组展开为品牌列表，首字母来自分组
 */
fun BrandGroup.toBrands(): List<Brand> = buildList {
    for (group in this@toBrands) {
        for (brand in group.brands) {
            // Overwrites the shared Brand object's firstLetter in place.
            brand.firstLetter = group.firstLetter
            add(brand)
        }
    }
}
