// Stand-in for Microsoft Clarity (not served by the registry). Only the members the app calls.
package com.microsoft.clarity;

public final class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) { this.projectId = projectId; }

    public String getProjectId() { return projectId; }
}
