#!/usr/bin/env python3
"""Stand-in for the app's HTTP backend: the calls of app.network2.ApiManager and ApiService.

Python standard library, and pika (Debian's python3-pika, so run it with /usr/bin/python3) for the
AMQP side. Listens on 127.0.0.1 (port from the first argument or BACKEND_PORT,
8765 by default). Each call is a POST to /<path> (the paths of app.network2.ApiPaths) with a JSON
body (BodySample) or, for send_nonce, a form. It always answers 200 with a JSON body whose
"status" is "ok" or the error status the app branches on, as the real backend does.

State is kept in memory per device, keyed by the body's uuid (android_id if there is none):
the account made by login, its phones, balance (held in USD), display currency, callbacks and
calls, ratings, payments and invite codes. A login by call "places" a call from a random number
to the phone; GET /calls?phone=<number> gives the last such call (what the phone would see).
GET /reports?uuid=<uuid> gives what a device reported (install, referrer, run, stat buttons, safety),
GET /account?uuid=<uuid> the device's account state; GET /bill?uuid=<uuid>&usd=<amount> bills its
calls as the service would and sends the device its balance; GET /support?uuid=<uuid>&text=<text>
is the service's support answering a device. GET /app/price_per_min?called=<number>[&uuid=<uuid>] is the older screens' price request.

The older screens (MyRabbitMQ) ask the same state over AMQP: this stand-in consumes the queue
"requests" of the broker (stubs/broker/start; BROKER_URL, amqp://standin:standin@127.0.0.1:5672/telz
by default), answers each request by its "event" with the fields the older screens read, and
publishes the reply to the request's reply_to through the exchange "app"; it also sends the
messages that no request asks for (balance, callback_status, auth_stop, support_messages). Before it
sends to a device's queue it declares and binds it as the app does, so what comes first waits. The
broker asks GET /broker/<user, vhost, resource, topic> whether a device login may in: any <uuid> or
P_<uuid>, any password, on vhost telz, to the exchange app and its own queue queue_<uuid>.
"""
import base64
import json
import os
import re
import random
import string
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

import pika

HOST = "127.0.0.1"

# Calling code -> region; price per minute in USD by number prefix (longest prefix wins).
REGIONS = {"1": "US", "44": "GB", "49": "DE", "33": "FR", "34": "ES", "39": "IT", "91": "IN",
           "86": "CN", "380": "UA", "7": "RU"}
RATES = {"1": 0.01, "44": 0.02, "447": 0.06, "49": 0.02, "4915": 0.08, "33": 0.02, "34": 0.02,
         "39": 0.02, "91": 0.015, "86": 0.01, "380": 0.07, "7": 0.04}
# Currency -> (units per USD, symbol); region -> currency and VAT percent for in-app prices.
CURRENCIES = {"USD": (1.0, "$"), "EUR": (0.92, "€"), "GBP": (0.79, "£"), "UAH": (41.0, "₴")}
REGION_CURRENCY = {"US": "USD", "GB": "GBP", "DE": "EUR", "FR": "EUR", "ES": "EUR", "IT": "EUR",
                   "UA": "UAH"}
VAT = {"GB": 20.0, "DE": 19.0, "FR": 20.0, "ES": 21.0, "IT": 22.0}
PRODUCTS = [("credit_5", 5), ("credit_10", 10), ("credit_20", 20)]
WELCOME_GIFT = 0.5
AUTH_METHODS = ["firebase_phone", "telz"]
PAGE = 10  # payments in a page of the older screens' history

lock = threading.Lock()
devices = {}          # device key -> account state
calls_placed = {}     # phone -> caller number of the last login call
invite_codes = {}     # invite code -> device key
orders = {}           # in-app order id -> device key
nonces = set()
next_id = [1]


def digits(number):
    """The number as digits only (a leading + or 00 dropped), or None if it is not a number."""
    if number is None:
        return None
    n = str(number).strip().replace(" ", "").replace("-", "").replace("(", "").replace(")", "")
    if n.startswith("+"):
        n = n[1:]
    elif n.startswith("00"):
        n = n[2:]
    if not n.isdigit() or not 7 <= len(n) <= 15:
        return None
    return n


def calling_code(n):
    for size in (3, 2, 1):
        if n[:size] in REGIONS:
            return n[:size]
    return None


def rate_of(n):
    for size in range(len(n), 0, -1):
        if n[:size] in RATES:
            return RATES[n[:size]]
    return None


def money(usd, currency):
    return round(usd * CURRENCIES[currency][0], 4)


def device(body):
    key = body.get("uuid") or body.get("android_id") or "anonymous"
    if key not in devices:
        devices[key] = {"key": key, "id": None, "phone": None, "phones": [], "balance": 0.0,
                        "currency": "USD", "calls": {}, "payments": [], "pending": None,
                        "invite_code": None, "referrer": None, "app_rating": None,
                        "gift_given": False, "reports": [], "support": [], "gift_task": None}
    return devices[key]


def add_phone(dev, phone):
    """Registers the device's account on first verification, else adds the phone to its list."""
    if dev["id"] is None:
        dev["id"] = next_id[0]
        next_id[0] += 1
        dev["phone"] = phone
        dev["password"] = "".join(random.choices(string.ascii_letters + string.digits, k=12))
        code = "".join(random.choices(string.ascii_uppercase + string.digits, k=6))
        dev["invite_code"] = code
        invite_codes[code] = dev["key"]
    if phone and all(p["phone"] != phone for p in dev["phones"]):
        first = not dev["phones"]
        dev["phones"].append({"phone": phone, "country_code": REGIONS.get(calling_code(phone), ""),
                              "display": first, "callback": first, "epoch": int(time.time())})


def ok(event, **fields):
    return dict(event=event, status="ok", **fields)


def fail(event, status, **fields):
    return dict(event=event, status=status, **fields)


def find_phone(dev, number):
    n = digits(number)
    return next((p for p in dev["phones"] if p["phone"] == n), None)


# Each handler takes (event, body, dev) and returns the reply. Handlers that need an account
# are wrapped by account(), which answers not_found for a device that has none.
def account(handler):
    def checked(event, body, dev):
        if dev["id"] is None:
            return fail(event, "not_found")
        return handler(event, body, dev)
    return checked


def auth_list(event, body, dev):
    methods = AUTH_METHODS + (["frictionless"] if dev["id"] is not None else [])
    return ok(event, auth_list=methods)


def service_number():
    """A number the service calls a phone from; its last digits are the code."""
    return "1555" + "".join(random.choices(string.digits, k=7))


def auth_call(event, body, dev):
    phone = digits(body.get("phone"))
    if phone is None:
        return fail(event, "wrong_number", reason=3)
    caller = service_number()
    dev["pending"] = {"phone": phone, "caller": caller}
    calls_placed[phone] = caller
    return ok(event, reason=0)


def auth_call_response(event, body, dev):
    phone = digits(body.get("phone"))
    pending = dev["pending"]
    if pending is None or pending["phone"] != phone:
        return fail(event, "not_found")
    code = "".join(c for c in str(body.get("called") or "") if c.isdigit())
    if len(code) < 4 or not pending["caller"].endswith(code):
        return fail(event, "code_mismatched")
    dev["pending"] = None
    add_phone(dev, phone)
    return ok(event)


def token_phone(token):
    """The phone number in a Firebase ID token's claims (the token is not verified here)."""
    try:
        claims = token.split(".")[1]
        claims += "=" * (-len(claims) % 4)
        return json.loads(base64.urlsafe_b64decode(claims)).get("phone_number")
    except (IndexError, ValueError, AttributeError):
        return None


def auth_firebase(event, body, dev):
    if not body.get("token"):
        return fail(event, "wrong_token")
    phone = digits(body.get("phone") or token_phone(body["token"]))
    if phone is None:
        return fail(event, "wrong_token")
    add_phone(dev, phone)
    return ok(event)


def validate_phone_number(event, body, dev):
    raw = str(body.get("phone") or "").strip()
    n = digits(raw)
    if n is None:
        return fail(event, "wrong_number")
    international = raw.startswith("+") or raw.startswith("00")
    if not international:
        region = str(body.get("network_country") or "").upper()
        code = next((c for c, r in REGIONS.items() if r == region), None)
        if code is None:
            return fail(event, "wrong_number")
        n = code + n.lstrip("0")
    code = calling_code(n)
    national = n[len(code):] if code else n
    valid = code is not None and 6 <= len(national) <= 11
    data = {"e164": "+" + n, "international": "+%s %s" % (code or "", national), "national": national,
            "region_code": REGIONS.get(code), "is_possible_number": 7 <= len(n) <= 15,
            "is_valid_number": valid, "status": "ok" if valid else "wrong_number"}
    return ok(event, data=data)


def price_data(dev, n):
    rate = rate_of(n)
    currency = dev["currency"]
    callback_rate = rate_of(dev["phone"] or "") or 0.0
    total = rate + callback_rate
    return {"price": rate, "price_display": money(rate, currency), "currency": "USD",
            "currency_display": currency, "callback_price": callback_rate,
            "callback_price_display": money(callback_rate, currency), "callback_phone": dev["phone"],
            "total_price": round(total, 4), "total_price_display": money(total, currency), "reason": 0,
            "called": {"e164": "+" + n, "int": "+" + n, "region": REGIONS.get(calling_code(n)),
                       "is_possible": True, "is_valid": True, "user_input": n},
            "call_rates": [{"price": money(rate, currency), "price_USD": rate}]}


def price_per_min(event, body, dev):
    n = digits(body.get("called"))
    if n is None:
        # The app knows two statuses here, ok and not_found; the reason tells why.
        return fail(event, "not_found", response_code=1, response_text="wrong number",
                    data={"reason": 1})
    if rate_of(n) is None:
        return fail(event, "not_found", response_code=2, response_text="no rate for this number",
                    data={"reason": 2})
    return ok(event, data=price_data(dev, n), response_code=0, response_text="")


@account
def callback(event, body, dev):
    n = digits(body.get("called"))
    if n is None:
        return fail(event, "wrong_number")
    if rate_of(n) is None:
        return fail(event, "not_found")
    target = next((p["phone"] for p in dev["phones"] if p["callback"]), dev["phone"])
    if target is None:
        return fail(event, "not_found")
    cost = rate_of(n) + (rate_of(target) or 0.0)
    if dev["balance"] < cost:
        return fail(event, "no_money_left")
    ref = "cb-%d-%d" % (dev["id"], len(dev["calls"]) + 1)
    dev["calls"][ref] = {"called": n, "active": True, "rating": None}
    data = {"balance": round(dev["balance"], 4), "call_ref": ref, "callback_dest": "+" + n,
            "callback_number": "+" + target, "callback_rate": round(cost, 4),
            "privacy": "yes" if body.get("anonym") else "no", "status": "Calling caller",
            "ts": str(int(time.time()))}
    return ok(event, data=data)


@account
def callback_kill(event, body, dev):
    n = digits(body.get("called"))
    active = [c for c in dev["calls"].values() if c["active"] and c["called"] == n]
    if not active:
        return fail(event, "not_found")
    for c in active:
        c["active"] = False
    return ok(event)


@account
def config(event, body, dev):
    cfg = {"username": dev["phone"], "password": dev["password"], "domain": HOST, "port": 5060,
           "transport": "udp", "proxy": "sip:%s:5060" % HOST, "expire": 3600, "confirmed": True,
           "connection_mode": dev.get("connection_mode", 0), "in_review": False, "play_beep": False, "tunnel": 0,
           "proxies": [{"host": HOST, "port": 5060, "transport": "udp", "connection_mode": 0}]}
    return ok(event, data={"config": cfg, "rtp_latency": False, "rtp_test_duration": 0})


@account
def get_phones(event, body, dev):
    return ok(event, data={"phones": dev["phones"]})


def phone_flag(flag):
    @account
    def handler(event, body, dev):
        phone = find_phone(dev, body.get("number"))
        if phone is None:
            return fail(event, "not_found")
        for p in dev["phones"]:
            p[flag] = p is phone
        return ok(event)
    return handler


@account
def remove_phone(event, body, dev):
    phone = find_phone(dev, body.get("number"))
    if phone is None:
        return fail(event, "not_found")
    dev["phones"].remove(phone)
    return ok(event)


@account
def get_display_currency(event, body, dev):
    c = dev["currency"]
    return ok(event, data={"currency": c, "currency_display": c, "status": "ok"})


@account
def set_display_currency(event, body, dev):
    code = str(body.get("currency_code") or "").upper()
    if code not in CURRENCIES:
        return fail(event, "wrong_currency")
    dev["currency"] = code
    return ok(event, data={"currency_code": code})


@account
def balance(event, body, dev):
    c = dev["currency"]
    return ok(event, data={"balance": round(dev["balance"], 4), "currency": "USD",
                           "balance_display": money(dev["balance"], c), "currency_display": c,
                           "enabled": True})


@account
def gift(event, body, dev):
    if dev["gift_given"]:
        return fail(event, "not_found")
    dev["gift_given"] = True
    dev["balance"] += WELCOME_GIFT
    c = dev["currency"]
    return ok(event, data={"gift": WELCOME_GIFT, "gift_display": money(WELCOME_GIFT, c),
                           "currency": "USD", "currency_display": c,
                           "exchange_rate": CURRENCIES[c][0]})


@account
def payment_options(event, body, dev):
    return ok(event, enabled={"google_in_app": True, "google_pay": True, "cards": True,
                              "paypal": True, "apple_in_app": False, "apple_pay": False})


def clear(field):
    @account
    def handler(event, body, dev):
        if field == "calls":
            dev["calls"] = {k: c for k, c in dev["calls"].items() if c["active"]}
        else:
            dev[field] = []
        return ok(event)
    return handler


def report(event, body, dev):
    dev["reports"].append((event, body))
    return ok(event)


def safety(event, body, dev):
    if not body.get("token"):
        return fail(event, "wrong_token")
    return report(event, body, dev)


@account
def rate_app(event, body, dev):
    ask = dev["app_rating"] is None and any(not c["active"] for c in dev["calls"].values())
    return ok(event, data={"ask_rating": ask})


@account
def set_app_rating(event, body, dev):
    rating = body.get("rating_stars")
    if not isinstance(rating, int) or not 0 <= rating <= 5:
        return fail(event, "wrong_rating", message="rating must be 0 to 5")
    dev["app_rating"] = rating
    return ok(event)


@account
def rating_call(event, body, dev):
    ref = body.get("call_ref")
    if ref and ref not in dev["calls"]:
        # An internet call: the service saw it on its SIP side, which this stand-in does not have.
        dev["calls"][ref] = {"called": None, "active": False, "rating": None}
    call = dev["calls"].get(ref)
    return ok(event, data={"ask_rating": call is not None and call["rating"] is None})


@account
def set_rating(event, body, dev):
    call = dev["calls"].get(body.get("call_ref"))
    if call is None:
        return fail(event, "not_found", message="call not found")
    rating = body.get("rating_stars")
    if not isinstance(rating, int) or not 1 <= rating <= 5:
        return fail(event, "wrong_rating", message="rating must be 1 to 5")
    call["rating"] = rating
    return ok(event)


def get_invite_code(event, body, dev):
    if dev["id"] is None:
        return {"method": event, "status": "not_found"}
    invited = any(d["referrer"] == dev["key"] for d in devices.values())
    data = {"invite_code": dev["invite_code"], "status": "ok",
            "invited_by_friend": dev["referrer"] is not None, "invited_a_friend": invited}
    return {"method": event, "status": "ok", "data": data}


def set_invite_code(event, body, dev):
    def reply(status, referrer_id=None):
        return {"method": event, "status": status,
                "data": {"status": status, "referrer_id": referrer_id}}
    if dev["id"] is None:
        return reply("not_found")
    code = str(body.get("code") or "").strip().upper()
    if len(code) != 6 or not code.isalnum():
        return reply("invalid_invite_code")
    if code == dev["invite_code"]:
        return reply("own_invite_code")
    if dev["referrer"] is not None:
        return reply("referrer_exists")
    owner = invite_codes.get(code)
    if owner is None:
        return reply("referrer_not_found")
    if devices[owner]["referrer"] == dev["key"]:
        return reply("child_invite_code")
    if dev["payments"]:
        return reply("old_customer")
    dev["referrer"] = owner
    return reply("ok", devices[owner]["id"])


def product_prices(usd, region):
    currency = REGION_CURRENCY.get(region, "USD")
    vat = VAT.get(region, 0.0)

    def amounts(total, code, fmt):
        vat_amount = total * vat / (100 + vat)
        return {"currency_code": code, "price": fmt(total), "vat_percent": vat,
                "vat_amount": fmt(vat_amount), "net_amount": fmt(total - vat_amount),
                "transaction_fee": fmt(0.0)}
    local = money(usd, currency)
    symbol = CURRENCIES[currency][1]
    return (amounts(usd, "USD", lambda v: round(v, 2)),
            amounts(local, currency, lambda v: round(v, 2)),
            amounts(local, currency, lambda v: "%s%.2f" % (symbol, v)))


@account
def iap_info(event, body, dev):
    region = str(body.get("country_code") or "").upper()
    if not region:
        return fail(event, "not_found", reason="no store country")
    data = []
    for i, (product, usd) in enumerate(PRODUCTS):
        account_c, payment_c, localized = product_prices(usd, region)
        data.append({"id": i + 1, "product_id": product, "base_price": usd,
                     "base_price_currency": "USD", "description": "%d USD of credit" % usd,
                     "first_payment": not dev["payments"], "in_account_currency": account_c,
                     "in_payment_currency": payment_c, "in_payment_currency_localized": localized})
    return ok(event, data=data)


@account
def iap_validate(event, body, dev):
    try:
        receipt = json.loads(body.get("receipt-data") or "")
        order, product = receipt["orderId"], receipt["productId"]
    except (ValueError, KeyError, TypeError):
        return fail(event, "invalid_receipt")
    usd = dict(PRODUCTS).get(product)
    if usd is None:
        return fail(event, "invalid_product")
    if receipt.get("purchaseState", 0) != 0:
        return fail(event, "not_paid")
    owner = orders.get(order)
    if owner is not None and owner != dev["key"]:
        return fail(event, "receipt_used")
    if owner is None:
        orders[order] = dev["key"]
        dev["balance"] += usd
        dev["payments"].append({"order": order, "product": product, "usd": usd, "epoch": int(time.time())})
    return ok(event)


def send_nonce(form, base):
    uuid, nonce = form.get("uuid", ""), form.get("nonce", "")
    if not nonce or nonce in nonces:
        return {"is_success": False, "msg": "invalid nonce", "redirect": None, "uuid": uuid}
    nonces.add(nonce)
    return {"is_success": True, "msg": "ok", "redirect": base + "payment/result?uuid=" + uuid,
            "uuid": uuid}


ROUTES = {
    "auth_list": auth_list, "auth_call": auth_call, "auth_call_response": auth_call_response,
    "auth_firebase": auth_firebase, "validate_phone_number": validate_phone_number,
    "price_per_min": price_per_min, "callback": callback, "callback_kill": callback_kill,
    "config": config, "get_phones": get_phones, "remove_phone": remove_phone,
    "set_display_number": phone_flag("display"), "set_callback_number": phone_flag("callback"),
    "get_display_currency": get_display_currency, "set_display_currency": set_display_currency,
    "balance": balance, "gift": gift, "payment_options": payment_options,
    "cdr_clear": clear("calls"), "payments_clear": clear("payments"),
    "install": report, "referrer": report, "run": report, "stat_btns": report, "safety_v2": safety,
    "rate_app": rate_app, "set_app_rating": set_app_rating, "rating/call": rating_call,
    "set_rating": set_rating, "get_invite_code": get_invite_code,
    "set_invite_code": set_invite_code, "iap_info_v2": iap_info, "iap_validate": iap_validate,
}


# The older screens' requests over AMQP: the same state, their field names and reply shapes.
def renamed(handler, **names):
    """The handler of the HTTP side, given the older screens' field (value) under its own (key)."""
    def adapted(event, body, dev):
        return handler(event, dict(body, **{new: body.get(old) for new, old in names.items()}), dev)
    return adapted


def sip_account(dev):
    """The SIP account as the older screens take it: proxy is a host, the app adds sip: and the port."""
    return dict(config("config", {}, dev)["data"]["config"], proxy=HOST)


@account
def older_config(event, body, dev):
    return ok(event, data={"config": sip_account(dev)})


@account
def older_phones(event, body, dev):
    return ok(event, data={"phones": [dict(p, phone="+" + p["phone"]) for p in dev["phones"]]})


@account
def set_connection_mode(event, body, dev):
    mode = str(body.get("mode"))
    if mode not in ("0", "1", "2", "3", "4"):
        return fail(event, "wrong_mode")
    dev["connection_mode"] = int(mode)
    return ok(event, data={"connection_mode": dev["connection_mode"]})


@account
def deauth(event, body, dev):
    """The device is signed out: its account is forgotten here, and the app is told its uuid is gone."""
    invite_codes.pop(dev["invite_code"], None)
    devices.pop(dev["key"])
    push(dev["key"], {"event": "uuid_not_found"})
    return ok(event)


def get_promo_code(event, body, dev):
    if dev["id"] is None:
        return fail(event, "not_found")
    return ok(event, data={"promo_code": dev["invite_code"]})


def set_promo_code(event, body, dev):
    reply = set_invite_code(event, dict(body, code=body.get("promo_code")), dev)
    status = reply["status"].replace("invite_code", "promo_code")
    return dict(reply, event=event, status=status)


def with_auth(handler):
    """A sign-in's reply gives the SIP account as its top-level auth."""
    def signed_in(event, body, dev):
        reply = handler(event, body, dev)
        if reply["status"] == "ok":
            reply["auth"] = sip_account(dev)
        return reply
    return signed_in


def older_callback(event, body, dev):
    """A callback (anonym is "true" or "false"), then how it goes on, a second a step while it lasts."""
    reply = callback(event, dict(body, anonym=body.get("anonym") == "true"), dev)
    if reply["status"] == "ok":
        call = dev["calls"][reply["data"]["call_ref"]]
        for delay, state in enumerate(("dialing", "ringing", "connected"), 1):
            push(dev["key"], {"event": "callback_status", "state": state}, delay, lambda: call["active"])
    return reply


def older_callback_kill(event, body, dev):
    reply = callback_kill(event, body, dev)
    if reply["status"] == "ok":
        push(dev["key"], {"event": "callback_status", "state": "disconnected"})
    return reply


def older_price(event, body, dev):
    """The rates of a dialled number as the interception screen reads them: the internet call's and the
    callback's (both legs), no change ahead; ip is the address the stand-in serves on."""
    reply = price_per_min(event, body, dev)
    if reply["status"] == "ok":
        data = reply["data"]
        data.update(ip=HOST, roaming=False, callback_rates=[{"price": data["total_price_display"]}])
    return reply


@account
def history_payments(event, body, dev):
    """A page of the account's payments, newest first, from skip on (a Play purchase's type is google)."""
    skip = int(body["skip"]) if str(body.get("skip")).isdigit() else 0
    page = list(reversed(dev["payments"]))[skip:skip + PAGE]
    payments = [{"epoch": p["epoch"], "currency": "USD", "amount": p["usd"], "type": "google"} for p in page]
    return ok(event, data={"skip": str(skip), "payments": payments})


@account
def support_post(event, body, dev):
    dev["support"].append({"from": "user", "text": body.get("text")})
    return ok(event)


def support_answer(dev, text):
    """The service's support answers: the device is told how many answers it has not read (those
    since its last post)."""
    dev["support"].append({"from": "support", "text": text})
    messages = dev["support"]
    unread = next((i for i, m in enumerate(reversed(messages)) if m["from"] != "support"), len(messages))
    push(dev["key"], {"event": "support_messages", "data": {"new_messages": unread}})
    return unread


@account
def pre_auth_gift(event, body, dev):
    """The gift's check of the number: a second later the service calls the account's phone, and when the call
    has rung (two seconds on) tells the app that its calls are over."""
    caller = service_number()
    task = {"id": "gift-%d-%s" % (dev["id"], body.get("attempt")), "caller": caller}
    dev["gift_task"] = task

    def call():
        with lock:
            calls_placed[dev["phone"]] = task["caller"]
    threading.Timer(1, call).start()
    push(dev["key"], {"event": "auth_stop", "status": "finished"}, 3, lambda: dev["gift_task"] is task)
    return ok(event, task_id=task["id"])


@account
def post_auth_gift(event, body, dev):
    """The gift once the phone has received the service's call; no_gift when the account had its gift."""
    task = dev["gift_task"]
    if task is None or task["id"] != body.get("task_id"):
        return fail(event, "error")
    dev["gift_task"] = None
    if dev["gift_given"]:
        return fail(event, "no_gift")
    calls = [c for c in body.get("received_calls") or [] if isinstance(c, dict)]
    if not any(digits(c.get("code")) == task["caller"] for c in calls):
        return fail(event, "ask_again")
    return gift(event, body, dev)


def announce(event, body, dev):
    """A device connected or activated: a signed-in one is sent its config, and its balance as after a change."""
    if dev["id"] is None:
        return None
    push(dev["key"], balance("balance", body, dev))
    return older_config("config", body, dev)


OLDER = {
    "subscribed": announce, "activated": announce, "auth_call": auth_call,
    "auth_call_response": with_auth(renamed(auth_call_response, called="code")),
    "get_display_currency": get_display_currency, "set_display_currency": set_display_currency,
    "set_connection_mode": set_connection_mode, "config": older_config, "deauth": deauth,
    "get_phones": older_phones, "remove_phone": renamed(remove_phone, number="phone"),
    "set_display_number": renamed(ROUTES["set_display_number"], number="phone"),
    "set_callback_number": renamed(ROUTES["set_callback_number"], number="phone"),
    "get_promo_code": get_promo_code, "set_promo_code": set_promo_code,
    "callback": older_callback, "callback_kill": older_callback_kill, "price_per_min": older_price,
    "auth_list": auth_list, "phone_permission_granted": report, "auth_firebase": with_auth(auth_firebase),
    "history_payments": history_payments, "support_post": support_post,
    "pre_auth_gift": pre_auth_gift, "post_auth_gift": post_auth_gift,
}
broker = {}  # the connection and channel of the broker side, once connected


def push(key, message, delay=0, still=lambda: True):
    """Sends a message that no request asked for to a device's reply queue (from any thread), after
    delay seconds if it still holds then."""
    def send():
        with lock:
            if not still():
                return
        send_to(broker["channel"], "queue_" + key, message)
    if "connection" in broker:
        broker["connection"].add_callback_threadsafe(lambda: broker["connection"].call_later(delay, send))


def send_to(channel, queue, message):
    """Publishes to a device's queue through "app", first declaring and binding it as MyRabbitMQ.subscribe() does,
    so that what is sent before the device subscribes waits there for it."""
    channel.queue_declare(queue, arguments={"x-message-ttl": 60000, "x-expires": 60000})
    channel.queue_bind(queue, "app", queue)
    channel.basic_publish("app", queue, json.dumps(message).encode())


def handle(handler, event, body):
    """A request's reply, from HTTP or AMQP (under the lock); a change of the balance is sent to the device."""
    dev = device(body)
    before = dev["balance"]
    reply = handler(event, body, dev)
    if dev["balance"] != before:
        push(dev["key"], balance("balance", body, dev))
    return reply


def on_request(channel, method, properties, raw):
    try:
        body = json.loads(raw)
        event = body.get("event")
        if not body.get("uuid") and (properties.reply_to or "").startswith("queue_"):
            body["uuid"] = properties.reply_to[len("queue_"):]  # subscribed, activated
        with lock:
            handler = OLDER.get(event)
            reply = None
            if handler:
                reply = handle(handler, event, body)
        if reply is not None and properties.reply_to:
            send_to(channel, properties.reply_to, reply)
    except ValueError:
        sys.stderr.write("broker: not JSON: %r\n" % raw[:200])
    channel.basic_ack(method.delivery_tag)


def serve_broker(url):
    """Consumes the requests queue, connecting again a second later whenever the broker is gone."""
    while True:
        try:
            connection = pika.BlockingConnection(pika.URLParameters(url))
            channel = connection.channel()
            channel.basic_consume("requests", on_request)
            broker.update(connection=connection, channel=channel)
            channel.start_consuming()
        except pika.exceptions.AMQPError as e:
            broker.clear()
            sys.stderr.write("broker: %r\n" % e)
            time.sleep(1)


def broker_login(page, query):
    """The HTTP auth plugin's question: may this device login do this? Answers allow or deny."""
    user = re.fullmatch(r"(P_)?([\w-]+)", query.get("username", ""))
    if user is None or user.group(2) == "standin":
        return False
    if page in ("user", "topic"):
        return True
    if query.get("vhost") != "telz":
        return False
    if page == "vhost":
        return True
    kind, name = query.get("resource"), query.get("name")
    return (kind == "exchange" and name == "app" and query.get("permission") != "configure") or \
        (kind == "queue" and name == "queue_" + user.group(2))


class Handler(BaseHTTPRequestHandler):
    def answer(self, reply):
        data = json.dumps(reply).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/calls":
            phone = digits(query.get("phone", ""))
            with lock:
                caller = calls_placed.get(phone)
            self.answer({"status": "ok" if caller else "not_found", "phone": phone, "caller": caller})
        elif url.path.startswith("/broker/"):
            allow = broker_login(url.path[len("/broker/"):], query)
            data = b"allow" if allow else b"deny"
            self.send_response(200)
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)
        elif url.path == "/account":
            with lock:
                dev = devices.get(query.get("uuid", ""))
                self.answer({"status": "ok" if dev else "not_found", "account": dev})
        elif url.path == "/support":
            with lock:
                unread = support_answer(devices[query["uuid"]], query.get("text", ""))
            self.answer({"status": "ok", "new_messages": unread})
        elif url.path == "/reports":
            # What a device reported (install, referrer, run, stat buttons, safety), oldest first.
            key = query.get("uuid", "")
            with lock:
                reports = [{"event": e, "body": b} for e, b in devices.get(key, {}).get("reports", [])]
            self.answer({"status": "ok", "reports": reports})
        elif url.path == "/bill":
            # The service bills the account's calls (its SIP side is not stood in here).
            with lock:
                dev = devices[query["uuid"]]
                dev["balance"] = max(0.0, dev["balance"] - float(query["usd"]))
                push(dev["key"], balance("balance", query, dev))
            self.answer({"status": "ok", "balance": dev["balance"]})
        elif url.path == "/app/price_per_min":
            # The older screens' form (OutgoingCallReceiverOld, MyIntercepterServiceOld): a GET whose
            # reply names its method and gives the caller and the called number as dialled.
            with lock:
                dev = device(query)
                reply = price_per_min("price_per_min", query, dev)
            reply["method"] = reply.pop("event")
            if reply["status"] == "ok":
                phone = dev["phone"]
                reply["data"]["caller"] = {"e164": "+" + phone if phone else None,
                                           "region": REGIONS.get(calling_code(phone or ""))}
                reply["data"]["called"]["user_input"] = query["called"]
            self.answer(reply)
        else:
            self.answer({"status": "ok"})

    def do_POST(self):
        path = urlparse(self.path).path.strip("/")
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        with lock:
            if path == "send_nonce":
                form = {k: v[0] for k, v in parse_qs(raw).items()}
                base = "http://%s:%d/" % self.server.server_address[:2]
                return self.answer(send_nonce(form, base))
            handler = ROUTES.get(path)
            if handler is None:
                return self.answer({"event": path, "status": "unknown_action"})
            try:
                body = json.loads(raw or "{}")
            except ValueError:
                return self.answer({"event": path, "status": "bad_request"})
            reply = handle(handler, body.get("event") or path, body)
        self.answer(reply)

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("BACKEND_PORT", "8765"))
    url = os.environ.get("BROKER_URL", "amqp://standin:standin@127.0.0.1:5672/telz")
    threading.Thread(target=serve_broker, args=(url,), daemon=True).start()
    ThreadingHTTPServer((HOST, port), Handler).serve_forever()
