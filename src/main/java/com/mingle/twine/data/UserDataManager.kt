/*
 * App state that the app sets from its config: how many video rewards it offers and its survey
 * config, which is null when surveys are off.
 */
package com.mingle.twine.data

object UserDataManager {

    private var videoRewardCount: Int = 0

    private var surveyConfig: Any? = null

    fun getVideoRewardCount(): Int {
        return videoRewardCount
    }

    fun setVideoRewardCount(videoRewardCount: Int) {
        this.videoRewardCount = videoRewardCount
    }

    fun getSurveyConfig(): Any? {
        return surveyConfig
    }

    fun setSurveyConfig(surveyConfig: Any?) {
        this.surveyConfig = surveyConfig
    }
}
