package signup

import com.valravo.sister.R
import com.kotlin.model.Resource

/**
 * サインアップ情報の入力項目ごとのタイトル・サブタイトル文言。
 */
enum class SignUpField(
    val titleText: String,
    val subTitleText: String
) {
    // NICKNAME / ニックネーム
    NICKNAME(
        titleText = Resource.getString(R.string.dialog_nickname_change_title),
        subTitleText = Resource.getString(R.string.please_input_nickname_within_10)
    ),

    // GENDER / 性別
    GENDER(
        titleText = Resource.getString(R.string.no_gender_error),
        subTitleText = Resource.getString(R.string.use_for_event_recommendation)
    ),

    // BIRTH_YEAR / 生年
    BIRTH_YEAR(
        titleText = Resource.getString(R.string.please_input_birth_year),
        subTitleText = Resource.getString(R.string.join_impossible_under_14)
    ),

    // NATIONALITY / 国籍
    NATIONALITY(
        titleText = Resource.getString(R.string.question_japan_nationality),
        subTitleText = Resource.getString(R.string.receive_service_nationality)
    );
}
