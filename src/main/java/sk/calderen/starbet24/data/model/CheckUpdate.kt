package sk.calderen.starbet24.data.model

/** The answer of the update host's /app/update.json (UpdateAPI.checkUpdate); nothing reads its fields. */
class CheckUpdate
