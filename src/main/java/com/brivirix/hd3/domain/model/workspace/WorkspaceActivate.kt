/*
 * Empty argument type for updateWorkspaceStatus; it holds no fields.
 */
package com.brivirix.hd3.domain.model.workspace

class WorkspaceActivate
