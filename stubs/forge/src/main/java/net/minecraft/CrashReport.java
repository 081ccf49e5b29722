// Stand-in for Minecraft's CrashReport: what went wrong, with named details.
package net.minecraft;

public class CrashReport {
    private final Throwable exception;
    private final String title;
    private final StringBuilder details = new StringBuilder();

    public CrashReport(String title, Throwable exception) {
        this.title = title;
        this.exception = exception;
    }

    /**
     * Always makes a new report, whereas Minecraft reuses the report a ReportedException already
     * carries.
     */
    public static CrashReport m_127521_(Throwable exception, String title) {
        return new CrashReport(title, exception);
    }

    public CrashReportCategory m_127514_(String name) {
        details.append("\n-- ").append(name).append(" --");
        return new CrashReportCategory(details);
    }

    public Throwable m_127524_() {
        return exception;
    }

    @Override
    public String toString() {
        return title + details;
    }
}
