package model

/** One order row of the orders screen, every field as display text. */
class Order(
    val title: String,
    val price: String,
    val orderDate: String,
    val payDate: String,
    val orderNo: String,
    val status: String
)
