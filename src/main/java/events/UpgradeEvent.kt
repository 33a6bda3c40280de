package events

/**
 * Posted on the EventBus when the premium state or the product list changes; the upgrade screens
 * then redraw their plans and prices.
 */
class UpgradeEvent
