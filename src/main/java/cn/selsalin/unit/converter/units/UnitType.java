package cn.selsalin.unit.converter.units;

/**
 * Grouping of units by measurement system.
 */
public enum UnitType {
    metric,         // 公制;
    imperial,       // 英制
    chinese,        // 中国
    specially
}
