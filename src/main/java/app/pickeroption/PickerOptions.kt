package app.pickeroption

/** How long a floating window stays shown: ALL_TIME keeps it until it is closed. */
enum class TimeRange { ALL_TIME }

/** Where a dragged floating window settles: DEFAULT leaves it where it is dropped. */
enum class SortType { DEFAULT }
