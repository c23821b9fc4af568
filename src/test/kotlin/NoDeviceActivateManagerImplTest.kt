/*
 * Checks that NoDeviceActivateManagerImpl never reports the device as deactivated, closed or
 * expired. It also checks that clearing data and the expiry check pass quietly, while activate and
 * both status updates throw IllegalStateException.
 */
import com.brivirix.hd3.data.manager.NoDeviceActivateManagerImpl
import com.brivirix.hd3.domain.manager.DeviceActivateManager
import com.brivirix.hd3.domain.model.UpdateDeviceResult
import com.brivirix.hd3.domain.model.workspace.WorkspaceActivate
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlinx.coroutines.runBlocking

class NoDeviceActivateManagerImplTest {
    private val manager: DeviceActivateManager = NoDeviceActivateManagerImpl

    @Test
    fun alwaysActiveAndNeverActivated() = runBlocking<Unit> {
        assertFalse(manager.isDeactivate())
        assertFalse(manager.isWorkspaceClose)
        assertFalse(manager.isWorkspaceExpire)
        manager.clearData()
        manager.checkStatusIfExpired()
        assertFailsWith<IllegalStateException> { manager.activate() }
        assertFailsWith<IllegalStateException> { manager.updateStatus(UpdateDeviceResult()) }
        assertFailsWith<IllegalStateException> { manager.updateWorkspaceStatus(WorkspaceActivate()) }
    }
}
