package kd.ebg.aqap.banks.boimc.dc.service.payment;

/**
 * The payment implementation for cross-bank payments.
 */
public class BankCrossPayImpl {
}
