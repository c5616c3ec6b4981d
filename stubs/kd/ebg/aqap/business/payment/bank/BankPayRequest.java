// Stand-in for the host platform's class.
package kd.ebg.aqap.business.payment.bank;

public class BankPayRequest {
}
