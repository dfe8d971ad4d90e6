package model;

import java.io.Serializable;

/** Base of the audio editor kit's JSON beans (SeparationBean). */
public class BaseModel implements Serializable {
}
