package com.cyleto.slot.gaming

/**
 * By the ids of menus: the number of the sign's daily page (Aries 1 to Pisces 12) and its weekly
 * text.
 */
private val weekly = mapOf(
        "capricorn" to Pair(10, "สัปดาห์นี้การงานก้าวหน้า มีผู้ใหญ่คอยสนับสนุน การเงินมั่นคง แต่ควรพักผ่อนให้เพียงพอ"),
        "aquarius" to Pair(11, "สัปดาห์นี้มีไอเดียใหม่เข้ามามาก เพื่อนฝูงให้ความช่วยเหลือ ระวังการใช้จ่ายเกินตัว"),
        "pisces" to Pair(12, "สัปดาห์นี้จิตใจอ่อนไหว ควรฟังเสียงตัวเองให้มาก ความรักมีเรื่องน่ายินดี"),
        "aries" to Pair(1, "สัปดาห์นี้พลังเต็มเปี่ยม เหมาะกับการเริ่มงานใหม่ แต่อย่าใจร้อนกับคนใกล้ตัว"),
        "taurus" to Pair(2, "สัปดาห์นี้การเงินเด่น มีรายได้พิเศษเข้ามา สุขภาพควรระวังเรื่องการกิน"),
        "gemini" to Pair(3, "สัปดาห์นี้การติดต่อสื่อสารราบรื่น มีข่าวดีจากการเดินทาง ความรักสดใส"),
        "cancer" to Pair(4, "สัปดาห์นี้เรื่องครอบครัวมาเป็นอันดับแรก บ้านมีความสุข งานต้องใช้ความอดทน"),
        "leo" to Pair(5, "สัปดาห์นี้มีเสน่ห์โดดเด่น ได้รับคำชมจากผู้คน การงานมีโอกาสได้แสดงฝีมือ"),
        "virgo" to Pair(6, "สัปดาห์นี้งานที่ต้องละเอียดให้ผลดี ควรจัดระเบียบชีวิต ระวังความเครียดสะสม"),
        "libra" to Pair(7, "สัปดาห์นี้ความสัมพันธ์ราบรื่น มีคนเข้ามาช่วยเจรจา การตัดสินใจควรรอบคอบ"),
        "scorpio" to Pair(8, "สัปดาห์นี้เรื่องค้างคาได้รับการคลี่คลาย การเงินดีขึ้น อย่าเก็บความโกรธไว้"),
        "sagitarius" to Pair(9, "สัปดาห์นี้มีโอกาสเดินทางไกล ได้เรียนรู้สิ่งใหม่ โชคดีเรื่องการเรียน")
)

/**
 * The detail of each sign in menus, by its id; the title and image are those of its menu entry.
 */
fun getDataMap(): Map<String, Detail> = menus.flatten().associate {
    val (sign, text) = weekly.getValue(it.id)
    it.id to Detail(it.title, it.imageId, text,
            "https://www.horoscope.com/us/horoscopes/general/horoscope-general-daily-today.aspx?sign=$sign")
}
