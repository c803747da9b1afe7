package com.taltario.ui.activities.main.viewmodel

import app.module.Graph
import app.module.ProvideRestBuilderFactory
import app.module.idleUntil
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.taltario.features.playintegrity.PlayIntegrityHelper
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStoreIntegrity::class], instrumentedPackages = ["com.google.android.play.core.integrity"])
class MainActivityTaltarioViewModelTest {
    private val graph = Graph()

    /** The safety reports the backend stand-in got from this device. */
    private fun safetyTokens(): List<String> {
        val base = System.getProperty(ProvideRestBuilderFactory.BASE_URL_PROPERTY, ProvideRestBuilderFactory.DEFAULT_BASE_URL)
        val reply = Gson().fromJson(URL(base + "reports?uuid=" + graph.device.uuid).readText(), JsonObject::class.java)
        return reply.getAsJsonArray("reports").map { it.asJsonObject }
            .filter { it.get("event").asString == "safety_v2" }
            .map { it.getAsJsonObject("body").get("token").asString }
    }

    @Test
    fun integrityCheckSendsSafety() {
        val vm = MainActivityTaltarioViewModel(PlayIntegrityHelper(graph.context), graph.useCase, graph.device)
        vm.sendEvent(CheckPLayIntegrityToken.instance)
        idleUntil("the safety report") { safetyTokens().isNotEmpty() }
        assertEquals(listOf(PlayStoreIntegrity.TOKEN), safetyTokens())
    }
}
