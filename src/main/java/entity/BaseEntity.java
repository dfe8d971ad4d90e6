package entity;

/** Base of the kit's server data records. */
public abstract class BaseEntity {
}
