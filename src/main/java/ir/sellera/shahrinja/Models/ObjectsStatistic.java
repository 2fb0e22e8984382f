/*
 * A plain holder of dashboard figures: sales totals, a list of sales sums, and counters for
 * orders, payments, tickets, chats and withdrawals. Values arrive only through setters and leave
 * through getters, with no checks or cross-field logic, so nothing here keeps a total equal to the
 * sum of its parts. Its map conversions return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ShareableModel;

public class ObjectsStatistic implements ShareableModel {
    /**
     * The money figures are boxed Long and stay null until set, so unboxing one of them into a
     * long throws NullPointerException. The int counters default to 0 instead.
     */
    private Long monthlySales;
    /**
     * Starts as an empty list; setOrderDataSetSalesSum can replace it with any list, including
     * null.
     */
    private ArrayList<Long> orderDataSetSalesSum = new ArrayList<>();
    /**
     * Order counters by outcome, plus a total that is stored as given rather than computed from
     * them.
     */
    private int orderDelivered;
    private int orderPending;
    private int orderReject;
    private int orderTotal;
    private Long orderTotalPrice;
    /**
     * Payment counters, set independently of one another.
     */
    private int paymentPaid;
    private int paymentTotal;
    private int paymentUnpaid;
    /**
     * Ticket counters; each is set separately, and no code here relates them to ticketTotal.
     */
    private int ticketAnswered;
    private int ticketPending;
    private int ticketRead;
    private int ticketTotal;
    private int ticketUnRead;
    private int unReadChat;
    private Long walletBalance;
    private Long weeklySales;
    /**
     * Withdrawal counters by outcome, plus a total stored separately.
     */
    private int withdrawDeposited;
    private int withdrawPending;
    private int withdrawRejected;
    private int withdrawTotal;

    public String getInfoForShare() {
        return "";
    }

    public Long getMonthlySales() {
        return monthlySales;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it also changes this object's
     * data.
     */
    public ArrayList<Long> getOrderDataSetSalesSum() {
        return orderDataSetSalesSum;
    }

    public int getOrderDelivered() {
        return orderDelivered;
    }

    public int getOrderPending() {
        return orderPending;
    }

    public int getOrderReject() {
        return orderReject;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public Long getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public int getPaymentPaid() {
        return paymentPaid;
    }

    public int getPaymentTotal() {
        return paymentTotal;
    }

    public int getPaymentUnpaid() {
        return paymentUnpaid;
    }

    public int getTicketAnswered() {
        return ticketAnswered;
    }

    public int getTicketPending() {
        return ticketPending;
    }

    public int getTicketRead() {
        return ticketRead;
    }

    public int getTicketTotal() {
        return ticketTotal;
    }

    public int getTicketUnRead() {
        return ticketUnRead;
    }

    public int getUnReadChat() {
        return unReadChat;
    }

    public Long getWalletBalance() {
        return walletBalance;
    }

    public Long getWeeklySales() {
        return weeklySales;
    }

    public int getWithdrawDeposited() {
        return withdrawDeposited;
    }

    public int getWithdrawPending() {
        return withdrawPending;
    }

    public int getWithdrawRejected() {
        return withdrawRejected;
    }

    public int getWithdrawTotal() {
        return withdrawTotal;
    }

    /**
     * Setters for the boxed fields accept null, which marks that figure as absent.
     */
    public void setMonthlySales(Long monthlySales) {
        this.monthlySales = monthlySales;
    }

    public void setOrderDataSetSalesSum(ArrayList<Long> orderDataSetSalesSum) {
        this.orderDataSetSalesSum = orderDataSetSalesSum;
    }

    public void setOrderDelivered(int orderDelivered) {
        this.orderDelivered = orderDelivered;
    }

    public void setOrderPending(int orderPending) {
        this.orderPending = orderPending;
    }

    public void setOrderReject(int orderReject) {
        this.orderReject = orderReject;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setOrderTotalPrice(Long orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setPaymentPaid(int paymentPaid) {
        this.paymentPaid = paymentPaid;
    }

    public void setPaymentTotal(int paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public void setPaymentUnpaid(int paymentUnpaid) {
        this.paymentUnpaid = paymentUnpaid;
    }

    public void setTicketAnswered(int ticketAnswered) {
        this.ticketAnswered = ticketAnswered;
    }

    public void setTicketPending(int ticketPending) {
        this.ticketPending = ticketPending;
    }

    public void setTicketRead(int ticketRead) {
        this.ticketRead = ticketRead;
    }

    public void setTicketTotal(int ticketTotal) {
        this.ticketTotal = ticketTotal;
    }

    public void setTicketUnRead(int ticketUnRead) {
        this.ticketUnRead = ticketUnRead;
    }

    public void setUnReadChat(int unReadChat) {
        this.unReadChat = unReadChat;
    }

    public void setWalletBalance(Long walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWeeklySales(Long weeklySales) {
        this.weeklySales = weeklySales;
    }

    public void setWithdrawDeposited(int withdrawDeposited) {
        this.withdrawDeposited = withdrawDeposited;
    }

    public void setWithdrawPending(int withdrawPending) {
        this.withdrawPending = withdrawPending;
    }

    public void setWithdrawRejected(int withdrawRejected) {
        this.withdrawRejected = withdrawRejected;
    }

    public void setWithdrawTotal(int withdrawTotal) {
        this.withdrawTotal = withdrawTotal;
    }

    /**
     * Always returns null.
     */
    public Map toMapDataPart() {
        return null;
    }

    /**
     * Always returns null.
     */
    @Override
    public Map toMapString() {
        return null;
    }
}
