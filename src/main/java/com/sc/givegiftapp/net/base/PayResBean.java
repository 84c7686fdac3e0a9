/*
 * Holds a payment answer: a status string and a nested Result with the paid amount as text and a
 * success flag; plain getters and setters, no checks.
 */
package com.sc.givegiftapp.net.base;

public class PayResBean {
    private String payCodeStatus;
    private Result result;

    public String getPayCodeStatus() {
        return payCodeStatus;
    }

    public void setPayCodeStatus(String payCodeStatus) {
        this.payCodeStatus = payCodeStatus;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class: a Result needs an enclosing PayResBean instance, and success
     * defaults to false until set.
     */
    public class Result{
        private String payMoney;
        private boolean success;

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
