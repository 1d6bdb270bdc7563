/*
 * Held by User only; its fields are not read here.
 */
package com.mingle.twine.models

import java.io.Serializable

class ScreenViewTracking : Serializable
