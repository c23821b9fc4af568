/*
 * Contract for a device's and workspace's activation state. Status checks, activation and updates
 * may suspend, the closed and expired states are plain properties, and clearData runs
 * synchronously.
 */
package com.brivirix.hd3.domain.manager

import com.brivirix.hd3.domain.model.UpdateDeviceResult
import com.brivirix.hd3.domain.model.workspace.WorkspaceActivate

interface DeviceActivateManager {
    suspend fun isDeactivate(): Boolean

    val isWorkspaceClose: Boolean

    val isWorkspaceExpire: Boolean

    fun clearData()

    suspend fun activate(): Boolean

    suspend fun updateStatus(updateResult: UpdateDeviceResult)

    suspend fun checkStatusIfExpired()

    fun updateWorkspaceStatus(deactivate: WorkspaceActivate)
}
