/*
 * The account model's derived state, on a User that Gson reads from user.json.
 */
package com.mingle.twine.models

import com.google.gson.Gson
import com.mingle.global.utils.date.DateTimeUtil
import com.mingle.twine.data.UserDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class UserTest {

    /**
     * Rebuilt before each test, so changes one test makes to the User never reach another.
     */
    private lateinit var user: User

    @Before
    fun parse() {
        val json = javaClass.getResource("/user.json")!!.readText()
        user = Gson().fromJson(json, User::class.java)
        // UserDataManager is a global object that availableRewardCount reads, so both values are
        // reset to keep one test's settings from leaking into the next.
        UserDataManager.setVideoRewardCount(0)
        UserDataManager.setSurveyConfig(null)
    }

    @Test
    fun parsedUserSurvivesJavaSerialization() {
        // Added before writing, so the check below covers a count set at run time as well as
        // values read from JSON.
        user.addSayHiCount(3, 2)
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(user) }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as User

        // Expected values come from user.json and must change together with it.
        assertEquals(7, copy.id)
        assertEquals("us", copy.getCountryCode())
        assertEquals(2, copy.photos!!.size)
        assertEquals(5, copy.channelSetting!!.creditRules!!.female!!.limit)
        assertTrue(copy.isVerified())
        assertEquals(1, copy.getWarningPopupSettings()!!.size)
        assertEquals(2, copy.getSayHiCount(3))
    }

    @Test
    fun creditsClampAtZero() {
        assertEquals(0, user.getAvailableCredits())
        assertEquals(0, user.credits)
        // A negative amount is stored as 0, not as -5.
        user.setAvailableCredits(-5)
        assertEquals(0, user.credits)
        user.setAvailableCredits(4)
        assertEquals(4, user.getAvailableCredits())
    }

    @Test
    fun powerAccountExpiryDecidesDirectChat() {
        assertFalse(user.isPowerAccountExpired())
        assertTrue(user.canStartDirectChat())

        // A past expiry counts as expired, and so do an unreadable text and null; the lifetime
        // flag overrides all three.
        user.powerAccountActiveUntil = "2000-01-01T00:00:00+0000"
        assertTrue(user.isPowerAccountExpired())
        assertFalse(user.canStartDirectChat())
        user.powerAccountActiveUntil = "not a date"
        assertTrue(user.isPowerAccountExpired())
        user.powerAccountActiveUntil = null
        assertTrue(user.isPowerAccountExpired())
        user.setLifetimePowerAccount(true)
        assertFalse(user.isPowerAccountExpired())

        user.setLifetimePowerAccount(false)
        // Even with the power account expired, "ALL_USERS" allows a direct chat, while null
        // channel settings forbid it.
        user.channelSetting!!.directChatType = "ALL_USERS"
        assertTrue(user.canStartDirectChat())
        user.channelSetting = null
        assertFalse(user.canStartDirectChat())
    }

    @Test
    fun rewardCountFollowsUserDataManagerAndTimes() {
        // Worked count: 1 with no video rewards and no survey config, 2 after a video reward count
        // of 1, 3 once any survey config is set.
        assertEquals(1, user.availableRewardCount)
        UserDataManager.setVideoRewardCount(1)
        assertEquals(2, user.availableRewardCount)
        UserDataManager.setSurveyConfig(Any())
        assertEquals(3, user.availableRewardCount)

        // A future video time makes video rewards unavailable, while an unreadable survey time is
        // taken as rewardable.
        user.nextVideoRewardableTimeUtc = "2999-01-01T00:00:00"
        user.nextSurveyRewardableTimeUtc = "unreadable"
        assertFalse(user.isVideoRewardable())
        assertTrue(user.isSurveyRewardable)
        // 5 equals the female rule's limit in user.json, and rewards are offered only below the
        // limit, so the count drops to 0; without genderInfo it stays 0 even at zero credits.
        user.credits = 5
        assertEquals(0, user.availableRewardCount)
        user.genderInfo = null
        user.credits = 0
        assertEquals(0, user.availableRewardCount)
    }

    @Test
    fun unlockedFansUntilAFutureTime() {
        // user.json's unlock time lies ahead and was paid by coin; a past time or null makes the
        // unlock inactive.
        assertTrue(user.isUnlockedFansActive)
        assertTrue(user.isUnlockedFansByCoin)
        user.unlockedFansUntil = "2000-01-01T00:00:00.000+0000"
        assertFalse(user.isUnlockedFansActive)
        user.unlockedFansUntil = null
        assertFalse(user.isUnlockedFansActive)
    }

    @Test
    fun primaryMediaPrefersVideoThenLocalThenSizedUrls() {
        // With no videos and no local file, the second photo's medium and small URLs are returned.
        assertEquals("https://img.example/2m", user.primaryMediaUrl)
        assertEquals("https://img.example/2s", user.primaryMediaSmallUrl)
        assertTrue(user.hasApprovedMedia())

        val local = File.createTempFile("photo", ".jpg")
        // A local file path on that same photo takes precedence over its sized URLs.
        user.photos!![1].localUrl = local.path
        assertEquals(local.path, user.primaryMediaUrl)

        val video = UserVideo()
        video.largeThumbnailUrl = "https://img.example/v"
        // A video's thumbnail takes over, even for the small URL.
        user.videos = arrayListOf(video)
        assertEquals("https://img.example/v", user.primaryMediaSmallUrl)

        // With no photos and no videos the URL is an empty string, not null, and no media counts
        // as approved.
        user.photos = null
        user.videos = null
        assertEquals("", user.primaryMediaUrl)
        assertFalse(user.hasApprovedMedia())
    }

    @Test
    fun matchFlagAndSayHiCounts() {
        assertFalse(user.hasMatchId(3))
        // Adding the same id twice keeps a single entry, in both the match and the flag lists.
        user.addMatchId(3)
        user.addMatchId(3)
        user.addFlagId(4)
        user.addFlagId(4)
        assertTrue(user.hasMatchId(3))
        assertEquals(listOf(3), user.matchIds)
        assertEquals(listOf(4), user.flagIds)
        assertTrue(user.hasFlag(4))

        assertEquals(0, user.getSayHiCount(9))
        // Counts add up per id: 2 + 3 gives 5.
        user.addSayHiCount(9, 2)
        user.addSayHiCount(9, 3)
        assertEquals(5, user.getSayHiCount(9))
        user.addSayHiCount(8, 1)
        // Decrementing stops at zero: 1 - 1 - 1 leaves 0.
        user.decrementSayHiCount(8)
        user.decrementSayHiCount(8)
        assertEquals(0, user.getSayHiCount(8))
    }

    @Test
    fun ageRangeBoundaries() {
        val year = DateTimeUtil.getCurrentYear()
        // Age is the current year minus yearOfBirth; bands include both ends, and ages under 18,
        // such as 10, still map to "18-24".
        val ranges = mapOf(10 to "18-24", 24 to "18-24", 25 to "25-34", 44 to "35-44", 45 to "45-54", 64 to "55-64", 65 to "65+")
        for ((age, range) in ranges) {
            user.yearOfBirth = year - age
            assertEquals(range, user.ageRange)
        }
    }

    @Test
    fun discountsByTypeAndOneRandomReward() {
        assertEquals(1, user.getDiscountsByType("coin").size)
        // A null type matches no discount.
        assertTrue(user.getDiscountsByType(null).isEmpty())
        assertTrue(user.hasRandomRewardDiscount)

        val second = DiscountReward()
        second.createdFromReward = "random_reward"
        // A second random-reward discount is appended, giving two entries in discounts.
        user.addRandomRewardDiscount(second)
        assertEquals(2, user.discounts!!.size)

        val fresh = User()
        // A discount not created from "random_reward" is ignored, so a fresh user's discounts stay
        // null; one that is becomes randomRewardDiscount.
        fresh.addRandomRewardDiscount(DiscountReward())
        assertNull(fresh.discounts)
        fresh.addRandomRewardDiscount(second)
        assertEquals(second, fresh.randomRewardDiscount)
    }

    @Test
    fun bannedWhenScammedAndVerified() {
        // Banned needs scammed and verified: clearing verified lifts the ban, an approved
        // verification result brings it back, and status "BANNED" bans even when no longer
        // scammed.
        assertTrue(user.isScammed())
        assertTrue(user.isBanned())
        user.setVerified(false)
        assertFalse(user.isBanned())
        user.verificationResult = Gson().fromJson("{\"is_approved\": true}", VerificationResult::class.java)
        assertTrue(user.isBanned())
        user.userStatus = "BANNED"
        assertFalse(user.isScammed())
        assertTrue(user.isBanned())
    }

    @Test
    fun channelOptionsAndWarningPopups() {
        // Each option flag passes through from the channel settings; with null settings every flag
        // is false and the popups are null.
        assertTrue(user.isChannelOptionEnabled())
        assertFalse(user.isChannelOptionPermitted())
        assertFalse(user.isChannelOptionAllowed())
        assertFalse(user.isChannelOptionSet())
        assertEquals(1, user.getWarningPopupSettings()!!.size)

        user.channelSetting = null
        assertFalse(user.isChannelOptionEnabled())
        assertNull(user.getWarningPopupSettings())
    }
}
