/*
 * Stands in as the device activation manager when activation is not used: it reports the device as
 * never deactivated, closed or expired, and its clear and expiry checks do nothing. activate,
 * updateStatus and updateWorkspaceStatus throw whatever NPDebug.shouldNotBeHere returns.
 */
package com.brivirix.hd3.data.manager

import com.brivirix.hd3.domain.debug.NPDebug
import com.brivirix.hd3.domain.manager.DeviceActivateManager
import com.brivirix.hd3.domain.model.UpdateDeviceResult
import com.brivirix.hd3.domain.model.workspace.WorkspaceActivate

object NoDeviceActivateManagerImpl : DeviceActivateManager {
    override suspend fun isDeactivate(): Boolean {
        return false
    }

    override val isWorkspaceClose: Boolean
        get() = false

    override val isWorkspaceExpire: Boolean
        get() = false

    override fun clearData() {
    }

    override suspend fun activate(): Boolean {
        throw NPDebug.shouldNotBeHere()
    }

    override suspend fun updateStatus(updateResult: UpdateDeviceResult) {
        throw NPDebug.shouldNotBeHere()
    }

    override suspend fun checkStatusIfExpired() {
    }

    override fun updateWorkspaceStatus(deactivate: WorkspaceActivate) {
        throw NPDebug.shouldNotBeHere()
    }
}
