// Stand-in for Minecraft's ReportedException: a crash with its report.
package net.minecraft;

public class ReportedException extends RuntimeException {
    public ReportedException(CrashReport report) {
        super(report.toString(), report.m_127524_());
    }
}
