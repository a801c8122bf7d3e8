/*
 * Bottom sheet that explains how to read cosmetic shelf-life markings, filling two text views once
 * in onCreate. It has no companion show method, so the caller builds and shows it.
 */
package com.solvario.makeup.feature.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.solvario.makeup.R
import com.lxj.xpopup.core.BottomPopupView

class ShelfLifeHelpDialog(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_shelf_life_help

    override fun onCreate() {
        super.onCreate()
        val tvHelp1 = findViewById<TextView>(R.id.tvHelp1)
        val tvHelp2 = findViewById<TextView>(R.id.tvHelp2)
        // Each paragraph is a SimplifySpanBuild chain. SpecialTextUnit pieces take colorPrimary as
        // their text color, and plain appends keep the view's default color.
        val text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(
                    "欧美国家",
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            )
            .append("要求化妆品生产厂家在包装上都会有开盖标识（如果没有是不允许上架销售的），明确标明「开盖后保质期」，如上图，打开盖子的小圆盒图案，上面标注着「6M」、「12M」等字样，意思是开盖后最佳使用期限为6个月、12个月，产品若过保质期，不建议继续使用。")
            .build()
        tvHelp1.text = text
        // The second paragraph has colored pieces at both ends, so the closing advice stands out
        // as well as the opening label.
        val text2 = SimplifySpanBuild()
            .append(
                SpecialTextUnit(
                    "日本护肤品和彩妆",
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            )
            .append("并没有标注日期。根据日本药事法61条的规定，只有通常保管条件下3年内会发生质变的化妆品，才必须标明有效日期。如果没有标明，就说明这款产品在未开封条件下具有最少3年的保质期。日本一般未开封的基础护肤品保质期为3年，彩妆是3-5年，所以没有标日期。")
            .append(SpecialTextUnit(
                "开封后请尽量在一年内用完。",
                ContextCompat.getColor(context, R.color.colorPrimary)
            ))
            .build()
        tvHelp2.text = text2
    }
}
