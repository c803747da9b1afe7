/*
 * Marker interface for device info repositories; it declares no methods.
 */
package com.taltario.features.deviceinfo;

public interface DeviceInfoRepository {
}
