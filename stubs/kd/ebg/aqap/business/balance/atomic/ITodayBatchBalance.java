// Stand-in for the host platform's class.
package kd.ebg.aqap.business.balance.atomic;

public interface ITodayBatchBalance {
}
