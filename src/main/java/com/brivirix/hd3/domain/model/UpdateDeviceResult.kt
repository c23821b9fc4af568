/*
 * Empty type passed to DeviceActivateManager.updateStatus; it holds no data.
 */
package com.brivirix.hd3.domain.model

class UpdateDeviceResult
