/*
 * Saves the quick-params screen to PreferenceStore, one key per value, in a fixed order: the three
 * speed values first, then the click fields et1–et5, the sliding fields et6–et9, and the group
 * fields et10–et14. Each value is read at the moment of its own put call, and requireContext
 * throws if the fragment is no longer attached.
 */
package com.ralvenex.liandianqi.module.main.home

import kotlinx.coroutines.CoroutineScope
import prefs.PreferenceStore

class SaveQuickParamsAction(private val fragment: QuickParamsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If a speed's value is null, the safe call passes null to put rather than throwing; a
        // value of 12.7 would be truncated to 12.
        PreferenceStore.put(fragment.requireContext(),"clickSpeed",fragment.D().clickSpeed.value?.toInt())
        PreferenceStore.put(fragment.requireContext(),"slidingSpeed",fragment.D().slidingSpeed.value?.toInt())
        PreferenceStore.put(fragment.requireContext(),"groupSpeed",fragment.D().groupSpeed.value?.toInt())

        // toInt throws NumberFormatException on empty, non-numeric or out-of-range text such as
        // "", "12a" or "3000000000", which ends invoke at that field. Keys put before it are not
        // undone here, so a bad et3 still leaves the speeds, et1 and et2 written.
        PreferenceStore.put(fragment.requireContext(),"clickPressTime",fragment.j().et1.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"clickTimeInterval",fragment.j().et2.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"clickIntervalOffset",fragment.j().et3.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"clickOffset",fragment.j().et4.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"clickCycleNums",fragment.j().et5.text.toString().toInt())

        // The sliding group uses its own keys; none of them is shared with the click fields.
        PreferenceStore.put(fragment.requireContext(),"slidingTimeInterval",fragment.j().et6.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"slidingTime",fragment.j().et7.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"slidingDelay",fragment.j().et8.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"slidingCycleNums",fragment.j().et9.text.toString().toInt())

        PreferenceStore.put(fragment.requireContext(),"groupTimeInterval",fragment.j().et10.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"groupCycleTimeInterval",fragment.j().et11.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"groupDelayTimeInterval1",fragment.j().et12.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"groupDelayTimeInterval2",fragment.j().et13.text.toString().toInt())
        PreferenceStore.put(fragment.requireContext(),"groupCycleNums",fragment.j().et14.text.toString().toInt())
    }
}
