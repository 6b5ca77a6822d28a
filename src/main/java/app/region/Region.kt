package app.region

import com.valravo.sister.R
import com.kotlin.model.Resource

/**
 * 지역명 그룹을 정의하는 클래스입니다.
 *
 * @property title 지역 그룹명입니다.
 * */
enum class Region(val title: String) {
    Kanto("関東"),
    Kansai("関西"),
    Kyushu("九州・沖縄"),
    Chubu("中部"),
    Hokkaido("北海道・東北"),
    Chugoku("中国・四国"),
    /**
     * Etc's title comes from a string resource and is read once, when the enum class is first
     * initialized.
     */
    Etc(Resource.getString(R.string.etc));

    companion object {
        /** [title]과 일치하는 지역을 찾고, 없으면 [Etc]를 반환합니다. */
        fun findByTitle(title: String?): Region =
            when (title) {
                // Matching is exact string equality, so any variant spelling falls to Etc.
                Kanto.title -> Kanto
                Kansai.title -> Kansai
                Kyushu.title -> Kyushu
                Chubu.title -> Chubu
                Hokkaido.title -> Hokkaido
                Chugoku.title -> Chugoku
                else -> Etc
            }
    }
}
