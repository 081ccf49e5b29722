// Stand-in for Minecraft's CrashReportCategory.
package net.minecraft;

public class CrashReportCategory {
    private final StringBuilder details;

    CrashReportCategory(StringBuilder details) {
        this.details = details;
    }

    public CrashReportCategory m_128165_(String name, CrashReportDetail<String> detail) {
        try {
            return m_128159_(name, detail.call());
        } catch (Exception e) {
            return m_128159_(name, e);
        }
    }

    public CrashReportCategory m_128159_(String name, Object detail) {
        details.append("\n").append(name).append(": ").append(detail);
        return this;
    }
}
