/*
 * Holds one account's profile, settings and entitlements as a single object. Gson fills it from
 * JSON through @SerializedName keys, and Room stores it as an entity keyed by id, with nested
 * objects and lists passed through type converters. Beyond the stored fields it derives state when
 * read: media URLs pick the primary video before the primary photo, reward and unlock checks
 * compare server timestamps with the current time, and ban and direct-chat rules combine status
 * strings with channel settings. Several collections (matchIds, sayHiCountMap, discounts) are
 * created lazily by their add methods, so readers must allow for null.
 */
package com.mingle.twine.models

import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.mingle.global.utils.Log
import com.mingle.global.utils.date.DateTimeUtil
import com.mingle.twine.data.UserDataManager
import com.mingle.twine.utils.TwineDateTimeUtil
import com.mingle.twine.utils.TwineUtils
import java.io.File
import java.io.Serializable
import java.util.Date

/**
 * Room persists the fields as columns of this entity with id as primary key, and Serializable lets
 * a whole User pass through Java serialization.
 */
@Entity
class User: Serializable {

    /**
     * Primary key for Room; it stays 0 until a server response or caller sets it.
     */
    @PrimaryKey
    @JvmField
    var id: Int = 0

    /**
     * Private behind isVerified and setVerified; isBanned reads it together with
     * verificationResult.
     */
    @SerializedName("is_verified")
    private var isVerified: Boolean = false

    @SerializedName("auth_token")
    @JvmField
    var authToken: String? = null

    @SerializedName("device_id")
    @JvmField
    var deviceId: String? = null

    @SerializedName("main_auth_token")
    @JvmField
    var mainAuthToken: String? = null

    @SerializedName("main_device_id")
    @JvmField
    var mainDeviceId: String? = null

    @SerializedName("name")
    @JvmField
    var name: String? = null

    @TypeConverters
    @SerializedName("labels")
    @JvmField
    var tags: ArrayList<UserTag>? = null

    @SerializedName("delete_all_labels")
    private var isDeleteAllTags: Boolean = false

    @TypeConverters
    @SerializedName("label_ids")
    @JvmField
    var labelIds: IntArray? = null

    fun isDeleteAllTags(): Boolean {
        return isDeleteAllTags
    }

    fun setDeleteAllTags(deleteAllTags: Boolean) {
        isDeleteAllTags = deleteAllTags
    }

    @SerializedName("about_you")
    @JvmField
    var aboutMe: String? = null

    @SerializedName("education")
    @JvmField
    var education: String? = null

    @SerializedName("favorite_pets")
    @JvmField
    @TypeConverters
    var favoritePets: ArrayList<UserProfileProperty>? = null

    @SerializedName("education_degree")
    @JvmField
    @TypeConverters
    var educationDegree: UserProfileProperty? = null

    @SerializedName("profession")
    @JvmField
    @TypeConverters
    var profession: UserProfileProperty? = null

    @SerializedName("marital_status")
    @JvmField
    @TypeConverters
    var maritalStatus: UserProfileProperty? = null

    @SerializedName("have_children")
    @JvmField
    @TypeConverters
    var haveChildren: UserProfileProperty? = null

    @SerializedName("want_children")
    @JvmField
    @TypeConverters
    var wantChildren: UserProfileProperty? = null

    @SerializedName("body_type")
    @JvmField
    @TypeConverters
    var bodyType: UserProfileProperty? = null

    @SerializedName("ethnicities")
    @JvmField
    @TypeConverters
    var ethnicities: ArrayList<String>? = null

    @SerializedName("ethnicities_info")
    @JvmField
    @TypeConverters
    var ethnicitiesInfo: ArrayList<UserProfileProperty>? = null

    @SerializedName("warning_info")
    @JvmField
    @TypeConverters
    var warningInfo: WarningInfo? = null

    @SerializedName("gender_info")
    @JvmField
    @TypeConverters
    var genderInfo: UserProfileProperty? = null

    @SerializedName("year_of_birth")
    @JvmField
    var yearOfBirth: Int = 0

    @SerializedName("looking_for_distance")
    @JvmField
    var lookingForDistance: Int? = null

    @SerializedName("looking_for_genders")
    @JvmField
    @TypeConverters
    var lookingForGenders: ArrayList<UserProfileProperty>? = null

    @SerializedName("looking_for_min_age")
    @JvmField
    var lookingForMinAge: Int? = null

    @SerializedName("looking_for_max_age")
    @JvmField
    var lookingForMaxAge: Int? = null

    @SerializedName("i_am_here_for")
    @JvmField
    @TypeConverters
    var iAmHereFor: ArrayList<UserProfileProperty>? = null

    @SerializedName("interested_ins")
    @JvmField
    @TypeConverters
    var interests: ArrayList<UserProfileProperty>? = null

    @SerializedName("exercise")
    @JvmField
    @TypeConverters
    var exercise: UserProfileProperty? = null

    @SerializedName("dietary_preference")
    @JvmField
    @TypeConverters
    var dietaryPreference: UserProfileProperty? = null

    @SerializedName("drink")
    @JvmField
    @TypeConverters
    var drink: UserProfileProperty? = null

    @SerializedName("smoke")
    @JvmField
    @TypeConverters
    var smoke: UserProfileProperty? = null

    @SerializedName("sleeping_habit")
    @JvmField
    @TypeConverters
    var sleepingHabit: UserProfileProperty? = null

    @SerializedName("zodiac")
    @JvmField
    @TypeConverters
    var zodiac: UserProfileProperty? = null

    @SerializedName("personality_type")
    @JvmField
    @TypeConverters
    var personalityType: UserProfileProperty? = null

    @SerializedName("love_languages")
    @JvmField
    @TypeConverters
    var loveLanguages: ArrayList<UserProfileProperty>? = null

    @SerializedName("questions_and_answers")
    @JvmField
    @TypeConverters
    var questionsAndAnswers: ArrayList<UserQuestionAnswer>? = null

    @SerializedName("height")
    @JvmField
    var height: Float = 0f

    @SerializedName("height_cm")
    @JvmField
    var heightCm: Float = 0f

    @SerializedName("height_inches")
    @JvmField
    var heightInches: Float = 0f

    @SerializedName("units_of_height")
    @JvmField
    var unitsOfHeight: String? = null

    /**
     * Public and written directly by Gson, so it can hold a negative value; both accessors below
     * clamp such a value to 0.
     */
    @SerializedName("credits")
    @JvmField
    var credits: Int = 0

    /**
     * Resets negative credits to 0 before returning them.
     */
    fun getAvailableCredits(): Int {
        // Reading has a side effect: a negative balance is written back as 0 before it is
        // returned.
        if (credits < 0) {
            credits = 0
        }
        return credits
    }

    fun setAvailableCredits(credits: Int) {
        // Any negative input, e.g. -5, stores 0 instead of the value.
        if (credits < 0) {
            this.credits = 0
            return
        }
        this.credits = credits
    }

    /**
     * When true, isPowerAccountExpired returns false without looking at powerAccountActiveUntil.
     */
    @SerializedName("lifetime_power_account")
    private var isLifetimePowerAccount: Boolean = false

    @SerializedName("power_account_active_until")
    @JvmField
    var powerAccountActiveUntil: String? = null

    @SerializedName("next_power_account_renewable_time_utc")
    @JvmField
    var nextPowerAccountRenewableTimeUtc: String? = null

    fun isLifetimePowerAccount(): Boolean {
        return isLifetimePowerAccount
    }

    fun setLifetimePowerAccount(lifetimePowerAccount: Boolean) {
        this.isLifetimePowerAccount = lifetimePowerAccount
    }

    /**
     * Counts open reward options. The result is 0 when channelSetting or its credit rules are
     * absent or when credits have reached the limit. Otherwise it is 1, plus one for an ad reward
     * that isVideoRewardable allows and one for a survey reward that isSurveyRewardable allows.
     * Example: credits 3, limit 5, rewardAd set and video rewardable, no survey rule gives 2.
     */
    val availableRewardCount: Int
        get() {
            var count = 0

            channelSetting?.let { channelSettings ->
                channelSettings.creditRules?.let { creditRules ->
                    val creditRule = (if (isFemale()) {
                        creditRules.female
                    } else {
                        creditRules.others
                    })
                    // creditRule is asserted non-null, so once creditRules is set the rule for
                    // the chosen group must be present or this throws.
                    if (credits < creditRule!!.limit) {
                        count = 1

                        if (creditRule.rewardAd != null && isVideoRewardable()) {
                            count++
                        }

                        if (creditRule.rewardPollfish != null && isSurveyRewardable) {
                            count++
                        }
                    }
                }
            }

            return count
        }

    /**
     * Lifetime accounts never expire; otherwise a missing expiry string counts as expired.
     */
    fun isPowerAccountExpired(): Boolean {
        if (isLifetimePowerAccount) {
            return false
        }

        val powerAccountExpireDate = powerAccountActiveUntil
        if (powerAccountExpireDate == null) {
            return true
        }

        // If parsing with this zone-offset pattern returns null, the run branch reports the
        // account as expired.
        val expireDateInLocal = DateTimeUtil.parseDate(powerAccountExpireDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        expireDateInLocal?.let {
            val today = Date()
            // Equivalent to the expiry being strictly before now, so an expiry still in the future
            // keeps the account active.
            return (!it.after(today) && it != today)
        }?: run {
            return true
        }
    }

    fun isScammed(): Boolean {
        // Case-insensitive, so "SCAMMED" also matches; a null status never matches.
        return USER_SCAMMED_STATUS.equals(userStatus, true)
    }

    fun getCountryCode(): String? {
        return countryCode
    }

    fun setCountryCode(countryCode: String?) {
        // Normalises to upper case, e.g. "us" becomes "US", and keeps null as null. Gson writes
        // the field directly, so values from JSON skip this step.
        this.countryCode = if (countryCode != null) countryCode.uppercase() else null
    }

    @SerializedName("country_code")
    private var countryCode: String? = null

    @SerializedName("google_user_id")
    private var googleUserId: String? = null

    fun getGoogleUserId(): String? {
        return googleUserId
    }

    fun setGoogleUserId(googleUserId: String?) {
        this.googleUserId = googleUserId
    }

    /**
     * Parsed by isUnlockedFansActive with a pattern that includes milliseconds, unlike
     * powerAccountActiveUntil.
     */
    @SerializedName("unlocked_fans_until")
    @JvmField
    var unlockedFansUntil: String? = null

    @SerializedName("unlocked_fans_payment_type")
    @JvmField
    var unlockedFansPaymentType: String? = null

    @SerializedName("sample_photo_url")
    @JvmField
    var samplePhotoUrl: String? = null

    /**
     * Daily counters; the has... methods below treat any value above 0 as remaining.
     */
    @SerializedName("number_of_remaining_fans_to_unlock_today")
    @JvmField
    var remainingFansToUnlockToday = 0

    @SerializedName("number_of_remaining_charm_by_watching_ads_today")
    @JvmField
    var remainingSayHiToSendToday = 0

    @SerializedName("number_of_remaining_who_viewed_me_to_unlock_today")
    @JvmField
    var remainingViewedMeToUnlockToday = 0

    /**
     * True only while now is strictly before the parsed unlock time; a null or empty
     * unlockedFansUntil gives false at once.
     */
    val isUnlockedFansActive: Boolean
        get() {
            if (TextUtils.isEmpty(unlockedFansUntil)) {
                return false
            }

            val unlockDateInLocal = DateTimeUtil.parseDate(unlockedFansUntil, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

            val toDay = Date()
            return toDay.before(unlockDateInLocal)
        }

    /**
     * Case-insensitive match against the coin type; a null payment type gives false.
     */
    val isUnlockedFansByCoin: Boolean
        get() = UNLOCKED_FANS_TYPE_COIN.equals(unlockedFansPaymentType, true)

    @SerializedName("location")
    @JvmField
    var location: String? = null

    @SerializedName("religion")
    @JvmField
    var religion: String? = null

    @SerializedName("photos")
    @JvmField
    @TypeConverters
    var photos: ArrayList<UserPhoto>? = null

    @SerializedName("videos")
    @JvmField
    @TypeConverters
    var videos: ArrayList<UserVideo>? = null

    @SerializedName("verification_result")
    @JvmField
    @TypeConverters
    var verificationResult: VerificationResult? = null

    @SerializedName("photo_setting")
    @JvmField
    @TypeConverters
    var photoSetting: PhotoSetting? = null

    @SerializedName("user_setting")
    @JvmField
    @TypeConverters
    var userSetting: UserSetting? = null

    @SerializedName("about_me_suggestions")
    @JvmField
    @TypeConverters
    var aboutMeSuggestions: AiGeneratedContent? = null

    /**
     * Picks the profile's display URL. A primary video wins over any photo: it uses its local file
     * when one exists, and its large thumbnail otherwise. A photo tries its local file, then the
     * medium, large and small URLs. With neither, the result is an empty string.
     */
    val primaryMediaUrl: String
        get() {
            val primaryVideo = primaryVideo

            primaryVideo?.let {
                // The local path is used only if it is non-empty and the file still exists on
                // disk, so a deleted cached file falls back to the remote URL.
                if (!TextUtils.isEmpty(primaryVideo.localUrl) && File(primaryVideo.localUrl).exists()) {
                    return primaryVideo.localUrl
                } else {
                    return primaryVideo.largeThumbnailUrl
                }
            }

            val primaryPhoto = primaryPhoto
            primaryPhoto?.let {
                if (!TextUtils.isEmpty(primaryPhoto.localUrl) && File(primaryPhoto.localUrl).exists()) {
                    return primaryPhoto.localUrl
                } else if (!TextUtils.isEmpty(primaryPhoto.mediumProfileUrl)) {
                    return primaryPhoto.mediumProfileUrl
                } else if (!TextUtils.isEmpty(primaryPhoto.largeProfileUrl)) {
                    return primaryPhoto.largeProfileUrl
                } else if (!TextUtils.isEmpty(primaryPhoto.smallProfileUrl)) {
                    return primaryPhoto.smallProfileUrl
                }
            }

            return ""
        }

    /**
     * Same lookup as primaryMediaUrl, except a photo tries small before medium and large; a photo
     * with only medium and large URLs returns the medium one.
     */
    val primaryMediaSmallUrl: String
        get() {
            val primaryVideo = primaryVideo

            primaryVideo?.let {
                if (!TextUtils.isEmpty(primaryVideo.localUrl) && File(primaryVideo.localUrl).exists()) {
                    return primaryVideo.localUrl
                } else {
                    return primaryVideo.largeThumbnailUrl
                }
            }

            val primaryPhoto = primaryPhoto
            primaryPhoto?.let {
                if (!TextUtils.isEmpty(primaryPhoto.localUrl) && File(primaryPhoto.localUrl).exists()) {
                    return primaryPhoto.localUrl
                } else if (!TextUtils.isEmpty(primaryPhoto.smallProfileUrl)) {
                    return primaryPhoto.smallProfileUrl
                } else if (!TextUtils.isEmpty(primaryPhoto.mediumProfileUrl)) {
                    return primaryPhoto.mediumProfileUrl
                } else if (!TextUtils.isEmpty(primaryPhoto.largeProfileUrl)) {
                    return primaryPhoto.largeProfileUrl
                }
            }

            return ""
        }

    /**
     * @return the photo whose id is primaryPhotoId, or null
     */
    private val primaryPhoto: UserPhoto?
        get() = photos?.find { it.id == primaryPhotoId }

    /**
     * @return the video whose id is primaryVideoId, or null
     */
    private val primaryVideo: UserVideo?
        get() = videos?.find { it.id == primaryVideoId }

    /**
     * Case-insensitive status check that stops at the first approved video; a null or empty list
     * gives false.
     */
    private fun hasApprovedVideo(): Boolean {
        if (videos != null) {
            for (video in videos!!) {
                if ("approved".equals(video.videoStatus, true)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Same check as hasApprovedVideo, applied to photos.
     */
    private fun hasApprovedPhoto(): Boolean {
        if (photos != null) {
            for (photo in photos!!) {
                if ("approved".equals(photo.photoStatus, true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Photos are checked first, and either kind being approved is enough.
     */
    fun hasApprovedMedia(): Boolean {
        return hasApprovedPhoto() || hasApprovedVideo()
    }

    @SerializedName("inbox_user_id")
    @JvmField
    var inboxUserId: Int = 0

    /**
     * primaryPhoto matches this against photo ids, so with the default 0 a primary photo is found
     * only if some photo has id 0.
     */
    @SerializedName("primary_photo_id")
    @JvmField
    var primaryPhotoId: Int = 0

    @SerializedName("primary_video_id")
    @JvmField
    var primaryVideoId: Int = 0

    /**
     * Starts as an empty array, not null, so a user built without JSON still has an iterable list.
     */
    @SerializedName("blocked_user_ids")
    @JvmField
    @TypeConverters
    var blockedUserIds: IntArray = intArrayOf()

    @TypeConverters
    @JvmField
    var matchIds: ArrayList<Int>? = null

    @SerializedName("remined_user_ids")
    @JvmField
    @TypeConverters
    var remindedUserIds: IntArray = intArrayOf()

    @SerializedName("who_viewed_me_count")
    @JvmField
    var whoViewedMeCount: Int = 0

    @SerializedName("my_fans_count")
    @JvmField
    var myFansCount: Int = 0

    @JvmField
    var unreadCharmsCount: Int = 0

    @SerializedName("campaign")
    @JvmField
    @TypeConverters
    var saleEventCampaign: SaleEventCampaign? = null

    /**
     * isBanned and isScammed compare this case-insensitively against the status constants in the
     * companion object.
     */
    @SerializedName("user_status")
    @JvmField
    var userStatus: String? = null

    @SerializedName("created_at")
    @JvmField
    var createdAt: String? = null

    @SerializedName("email")
    @JvmField
    var email: String? = null

    @SerializedName("daily_coins_login_bonus")
    @JvmField
    var dailyCoinsLoginBonus: Int = 0

    @SerializedName("default_rich_package")
    @TypeConverters
    @JvmField
    var defaultRichPackage: CreditProduct? = null

    @SerializedName("language_preference")
    @JvmField
    var languagePreference: String? = null

    @SerializedName("ispeak_languages")
    @TypeConverters
    @JvmField
    var languagesIKnow: ArrayList<String>? = null

    @SerializedName("channel_setting")
    @TypeConverters
    @JvmField
    var channelSetting: ChannelSettings? = null

    @SerializedName("screen_view_tracking")
    @TypeConverters
    @JvmField
    var screenViewTracking: ScreenViewTracking? = null

    @SerializedName("discounts")
    @TypeConverters
    @JvmField
    var discounts: ArrayList<DiscountReward>? = null

    @SerializedName("ab_group")
    @JvmField
    var abGroup: String? = null

    @SerializedName("ab_test")
    @TypeConverters
    @JvmField
    var abTest: ABTest? = null

    /**
     * Read by isVideoRewardable; an empty value means a video reward is available now.
     */
    @SerializedName("next_video_rewardable_time_utc")
    @JvmField
    var nextVideoRewardableTimeUtc: String? = null

    /**
     * Read by isSurveyRewardable with the same rules as the video time.
     */
    @SerializedName("next_survey_rewardable_time_utc")
    @JvmField
    var nextSurveyRewardableTimeUtc: String? = null

    @SerializedName("paid_amount")
    @JvmField
    var paidAmount: String? = null

    /**
     * The class has a no-argument constructor, so Gson keeps this true default when the key is
     * missing from the JSON; the same holds for the other flags below that default to true.
     */
    @SerializedName("load_who_viewed_me_count")
    var isLoadWhoViewedMeCount: Boolean = true

    @SerializedName("load_my_fans_count")
    var isLoadMyFansCount: Boolean = true

    @SerializedName("load_campaign")
    var isLoadSaleEventCampaign: Boolean = true

    @SerializedName("support_on_off_unlocked_fans_by_coin")
    var isSupportOnOffUnlockFansByCoin: Boolean = true

    @SerializedName("icebreaker_suggestions")
    @JvmField
    @TypeConverters
    var icebreakerSuggestions: AiGeneratedContent? = null

    @SerializedName("support_random_sample_photo")
    var isSupportRandomSamplePhoto: Boolean = true

    @SerializedName("support_report_ai_content")
    var isSupportReportAiContent: Boolean = true

    @SerializedName("prevent_uploading_media_until")
    @JvmField
    var preventUploadingMediaUntil: String? = null

    @SerializedName("upload_video_bonus_claimed")
    private var isUploadVideoBonusClaimed: Boolean = false

    @SerializedName("invite_friend_bonus_claimed")
    private var isInviteFriendBonusClaimed: Boolean = false

    @SerializedName("can_logout")
    @JvmField
    var canLogout: Boolean = false

    @SerializedName("feed_ignore_limited_countries")
    private var isFeedIgnoreLimitedCountries: Boolean = false

    @SerializedName("feed_search_hidden")
    private var isFeedSearchHidden: Boolean = false

    @SerializedName("test_mode_enabled")
    var isTestModeEnabled: Boolean = false

    @SerializedName("encounter_personality_enabled")
    var isEncounterPersonalityEnabled: Boolean = false

    @SerializedName("encounter_zodiac_enabled")
    var isEncounterZodiacEnabled: Boolean = false

    @TypeConverters
    @JvmField
    var sayHiCountMap: HashMap<Int, Int>? = null

    @SerializedName("branchio_url")
    @JvmField
    var branchioUrl: String? = null

    @SerializedName("support_multi_looking_for")
    var isSupportMultiLookingFor: Boolean = true

    @SerializedName("looking_for_countries")
    @TypeConverters
    @JvmField
    var lookingForCountries: ArrayList<String>? = null

    @SerializedName("looking_globally")
    @JvmField
    var lookingGlobally: Boolean? = null

    fun isAlwaysEnabled(): Boolean {
        return true
    }

    /**
     * Asserts that channelSetting is non-null, so callers must check it first, as
     * canStartDirectChat does; a null directChatType gives false.
     */
    fun hasPowerAccountOnlyChat(): Boolean {
        return channelSetting!!.directChatType?.let { directChatType ->
            "power_account_only".equals(directChatType, true)
        } ?: false
    }

    /**
     * A null list, before any addMatchId call, gives false.
     */
    fun hasMatchId(id: Int): Boolean {
        return matchIds?.contains(id) ?: false
    }

    fun hasFlag(id: Int): Boolean {
        return flagIds.contains(id)
    }

    /**
     * Creates the list on first use and ignores ids already present, so each id appears at most
     * once.
     */
    fun addMatchId(id: Int) {
        if (matchIds == null) {
            matchIds = ArrayList()
        }
        if (!matchIds!!.contains(id)) {
            matchIds!!.add(id)
        }
    }

    /**
     * Same no-duplicate rule as addMatchId; flagIds starts as an empty list, so no lazy creation
     * is needed.
     */
    fun addFlagId(id: Int) {
        if (!flagIds.contains(id)) {
            flagIds.add(id)
        }
    }

    /**
     * Adds to an existing count rather than replacing it: a stored 2 plus sayHiCount 3 becomes 5,
     * and a missing id starts at sayHiCount.
     */
    fun addSayHiCount(id: Int, sayHiCount: Int) {
        if (sayHiCountMap == null) {
            sayHiCountMap = HashMap()
        }
        if (sayHiCountMap!!.containsKey(id)) {
            val punchCount = sayHiCountMap!!.get(id)
            // A key mapped to a null value counts as 0 before the addition.
            sayHiCountMap!!.put(id, if (punchCount != null) (punchCount + sayHiCount) else sayHiCount)
        } else {
            sayHiCountMap!!.put(id, sayHiCount)
        }
    }

    /**
     * Never goes below 0 and does nothing when the map or id is absent; a stored 1 becomes 0, and
     * a further call leaves it at 0.
     */
    fun decrementSayHiCount(id: Int) {
        if (sayHiCountMap != null) {
            if (sayHiCountMap!!.containsKey(id)) {
                val punchCount = sayHiCountMap!!.get(id)
                if (punchCount != null) {
                    if (punchCount > 0) {
                        sayHiCountMap!!.put(id, punchCount.minus(1))
                    }
                }
            }
        }
    }

    /**
     * Reading can allocate: a null map is replaced by an empty HashMap before returning 0. A
     * missing id or a null value also yields 0.
     */
    fun getSayHiCount(id: Int): Int {
        if (sayHiCountMap == null) {
            sayHiCountMap = HashMap()
            return 0
        } else {
            val count: Int? = sayHiCountMap!!.get(id)
            if (count != null) {
                return count
            } else {
                return 0
            }
        }
    }

    fun hasSayHiRemaining(): Boolean {
        return remainingSayHiToSendToday > 0
    }

    fun hasRemainingFansToUnlock(): Boolean {
        return remainingFansToUnlockToday > 0
    }

    fun hasRemainingViewedMeToUnlock(): Boolean {
        return remainingViewedMeToUnlockToday > 0
    }

    fun isInviteFriendBonusClaimed(): Boolean {
        return isInviteFriendBonusClaimed
    }

    fun isUploadVideoBonusClaimed(): Boolean {
        return isUploadVideoBonusClaimed
    }

    /**
     * Compares genderInfo's key case-insensitively with the female and trans-female keys, and a
     * null genderInfo or key gives false; availableRewardCount uses this to choose its credit
     * rule.
     */
    fun isFemale(): Boolean {
        return FEMALE.equals(genderInfo?.key, true) ||
                TRANS_FEMALE.equals(genderInfo?.key, true)
    }

    fun isFeedIgnoreLimitedCountries(): Boolean {
        return isFeedIgnoreLimitedCountries
    }

    fun setFeedIgnoreLimitedCountries(feedIgnoreLimitedCountries: Boolean) {
        isFeedIgnoreLimitedCountries = feedIgnoreLimitedCountries
    }

    fun isFeedSearchHidden(): Boolean {
        return isFeedSearchHidden
    }

    fun setFeedSearchHidden(feedSearchHidden: Boolean) {
        isFeedSearchHidden = feedSearchHidden
    }

    /**
     * Requires a positive video reward count from UserDataManager. It then returns true when no
     * next time is set, when the parsed time is now or past, or when parsing returns null. A time
     * 10 minutes ahead gives a positive difference and falls through to false.
     */
    fun isVideoRewardable(): Boolean {
        if (UserDataManager.getVideoRewardCount() > 0) {
            if (TextUtils.isEmpty(nextVideoRewardableTimeUtc)) {
                return true
            }

            try {
                nextVideoRewardableTimeUtc?.let { nextVideoRewardableTimeUtc ->
                    val date = TwineDateTimeUtil.parseUtcDate(nextVideoRewardableTimeUtc)
                    // When parseUtcDate returns null the elvis branch returns true, so an
                    // unreadable time counts as already passed, the opposite of how
                    // isPowerAccountExpired treats null.
                    date?.let { date ->
                        val nowTimestamp = Date()
                        if ((date.time - nowTimestamp.time) <= 0) {
                            return true
                        }
                    } ?: return true
                }
            } catch (ex: Exception) {
                // A parse exception is only logged, so the method then returns false.
                Log.d(ex)
            }
        }
        return false
    }

    /**
     * Same rules as isVideoRewardable, but it requires a non-null survey config from
     * UserDataManager instead of a positive reward count.
     */
    val isSurveyRewardable: Boolean
        get() {
            if (UserDataManager.getSurveyConfig() != null) {
                if (TextUtils.isEmpty(nextSurveyRewardableTimeUtc)) {
                    return true
                }

                try {
                    nextSurveyRewardableTimeUtc?.let { nextSurveyRewardableTimeUtc ->
                        val date = TwineDateTimeUtil.parseUtcDate(nextSurveyRewardableTimeUtc)
                        date?.let { date ->
                            val nowTimestamp = Date()
                            if ((date.time - nowTimestamp.time) <= 0) {
                                return true
                            }
                        } ?: return true
                    }
                } catch (ex: Exception) {
                    Log.d(ex)
                }
            }
            return false
        }

    /**
     * Age is the current year minus yearOfBirth, ignoring month and day. Any age of 24 or lower,
     * even under 18, maps to 18-24; a yearOfBirth left at 0 gives a very large age and so 65+. An
     * age of 30 gives 25-34.
     */
    val ageRange: String
        get() {
            val age = DateTimeUtil.getCurrentYear() - yearOfBirth
            return when {
                age <= 24 -> "18-24"
                age in 25..34 -> "25-34"
                age in 35..44 -> "35-44"
                age in 45..54 -> "45-54"
                age in 55..64 -> "55-64"
                else -> "65+"
            }
        }

    /**
     * Returns the first discount whose createdFromReward is exactly "random_reward"
     * (case-sensitive), or null when discounts is null or empty.
     */
    val randomRewardDiscount: DiscountReward?
        get() {
            if (!TwineUtils.isEmpty(discounts)) {
                for (discount in discounts!!) {
                    if ("random_reward" == discount.createdFromReward) {
                        return discount
                    }
                }
            }

            return null
        }

    /**
     * A null type always yields an empty list, and matching is exact and case-sensitive. The
     * result is a new list, so changing it leaves discounts untouched.
     */
    fun getDiscountsByType(type: String?): List<DiscountReward> {
        val filteredList = ArrayList<DiscountReward>()
        if (!TwineUtils.isEmpty(discounts)) {
            for (discount in discounts!!) {
                if (type != null && type == discount.type) {
                    filteredList.add(discount)
                }
            }
        }
        return filteredList
    }

    /**
     * Adds a discount created from a random reward, unless one is already present.
     */
    fun addRandomRewardDiscount(discountReward: DiscountReward?) {
        // Checking randomRewardDiscount first keeps at most one random-reward discount in the
        // list; a second one is dropped silently, as is any discount not created from a random
        // reward.
        if (discountReward != null && "random_reward" == discountReward.createdFromReward && randomRewardDiscount == null) {
            if (discounts == null) {
                discounts = ArrayList()
            }
            discounts!!.add(discountReward)
        }
    }

    /**
     * Banned when the status is banned, or when it is scammed and the user is verified, either by
     * the flag or by an approved verificationResult; a scammed but unverified user is not banned
     * by this check.
     */
    fun isBanned(): Boolean {
        return USER_BANNED_STATUS.equals(userStatus, true) || (isScammed() && (isVerified() || (verificationResult != null && verificationResult!!.isApproved())))
    }

    fun isVerified(): Boolean {
        return isVerified
    }

    fun setVerified(verified: Boolean) {
        isVerified = verified
    }

    val hasRandomRewardDiscount: Boolean
        get() = randomRewardDiscount != null

    fun setInviteFriendBonusClaimed(inviteFriendBonusClaimed: Boolean) {
        isInviteFriendBonusClaimed = inviteFriendBonusClaimed
    }

    fun setUploadVideoBonusClaimed(uploadVideoBonusClaimed: Boolean) {
        isUploadVideoBonusClaimed = uploadVideoBonusClaimed
    }

    /**
     * This and the next three checks delegate to the matching ChannelSettings method and return
     * false when channelSetting is null.
     */
    fun isChannelOptionEnabled(): Boolean {
        channelSetting?.let { channelSettings ->
            return channelSettings.isOptionEnabled()
        }
        return false
    }

    fun isChannelOptionPermitted(): Boolean {
        channelSetting?.let { channelSettings ->
            return channelSettings.isOptionPermitted()
        }
        return false
    }

    fun isChannelOptionAllowed(): Boolean {
        channelSetting?.let { channelSettings ->
            return channelSettings.isOptionAllowed()
        }
        return false
    }

    fun isChannelOptionSet(): Boolean {
        channelSetting?.let { channelSettings ->
            return channelSettings.isOptionSet()
        }
        return false
    }

    /**
     * Returns the channel's warning popup list, or null when either channelSetting or that list is
     * missing.
     */
    fun getWarningPopupSettings(): ArrayList<*>? {
        channelSetting?.let { channelSettings ->
            channelSettings.warningPopupSettings?.let { warningPopupSettings ->
                return warningPopupSettings
            }
        }
        return null
    }

    /**
     * Direct chat is allowed when the channel type is "all_users", or when it is
     * "power_account_only" and the power account has not expired. A null channelSetting or
     * directChatType leaves the result false.
     */
    fun canStartDirectChat(): Boolean {
        var canStartDirectChat = false;

        channelSetting?.let { channelSettings ->
            channelSettings.directChatType?.let { directChat ->
                if ("all_users".equals(directChat, true) || ( !isPowerAccountExpired() && hasPowerAccountOnlyChat())) {
                    canStartDirectChat = true;
                }
            }
        }

        return canStartDirectChat;
    }

    @TypeConverters
    var flagIds: ArrayList<Int> = ArrayList()

    companion object {
        // Accepts one or more letters from any script, spaces, hyphens and apostrophes, and
        // nothing else; the not-allow pattern matches any single character outside that set, such
        // as a digit.
        const val USERNAME_REGEX = "^[\\p{L}\\ \\-\\']+$"
        const val USERNAME_REGEX_NOT_ALLOW = "[^\\p{L}\\ \\-\\']"
        const val MIN_USERNAME_LENGTH = 3
        const val MAX_USERNAME_LENGTH = 40
        const val MIN_AGE = 18
        const val MAX_AGE = 99
        // Gender keys; isFemale compares against the female and trans-female values.
        const val MALE = "male"
        const val FEMALE = "female"
        const val NON_BINARY = "non_binary"
        const val TRANS_MALE = "trans_male"
        const val TRANS_FEMALE = "trans_female"
        const val MAX_MEDIAS = 9
        // Values of unlockedFansPaymentType; isUnlockedFansByCoin tests for the coin value.
        const val UNLOCKED_FANS_TYPE_COIN = "coin"
        const val UNLOCKED_FANS_TYPE_PA = "pa"
        const val HEIGHT_CM = "cm"
        const val HEIGHT_INCHES = "inches"
        // Values compared case-insensitively against userStatus by isBanned and isScammed.
        const val USER_SPAMMER_STATUS = "spammer"
        const val USER_BANNED_STATUS = "banned"
        const val USER_SCAMMED_STATUS = "scammed"
    }
}
