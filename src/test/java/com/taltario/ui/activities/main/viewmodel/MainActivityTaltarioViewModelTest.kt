package com.taltario.ui.activities.main.viewmodel

import app.module.Graph
import app.module.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The integrity check that the launcher activity (on MainActivityTaltario) starts with its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStoreIntegrity::class], instrumentedPackages = ["com.google.android.play.core.integrity"])
class MainActivityTaltarioViewModelTest {
    private val graph = Graph()

    /** The safety reports the backend stand-in got from this device. */
    private fun safetyTokens(): List<String> {
        return graph.standIn("reports?uuid=" + graph.device.uuid).getAsJsonArray("reports").map { it.asJsonObject }
            .filter { it.get("event").asString == "safety_v2" }
            .map { it.getAsJsonObject("body").get("token").asString }
    }

    @Test
    fun startSendsTheIntegrityTokenInASafetyReport() {
        Device.launch()
        idleUntil("the safety report") { safetyTokens().isNotEmpty() }
        assertEquals(listOf(PlayStoreIntegrity.TOKEN), safetyTokens())
    }
}
