/*
 * Plain data record pairing a unit's display name and code with its measurement system.
 */
package cn.selsalin.unit.converter.units;

public class Unit {

    public UnitType type;
    public String name;
    public String code;

    public Unit(UnitType type, String name, String code) {
        this.type = type;
        this.name = name;
        this.code = code;
    }
}
